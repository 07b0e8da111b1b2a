// Stand-in for the maps TileOverlay: an overlay added to the map, with the options it was added with.
package app.parcel;

/**
 * Holds only the options, unlike TileOverlay, which also offers remove and setters.
 */
public final class ModelHandle {
    public final OverlayOptions options;

    public ModelHandle(OverlayOptions options) {
        this.options = options;
    }
}
