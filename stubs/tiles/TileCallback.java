// Stand-in for android-maps-utils' cluster listener (a field type only).
package tiles;

public interface TileCallback {
}
