// Stand-in for the maps Marker (an identity passed to click listeners only).
package app.parcel;

/**
 * No members here, unlike the maps Marker.
 */
public final class MapKey {
}
