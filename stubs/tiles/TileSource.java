// Stand-in for android-maps-utils' cluster item listener (a field type only).
package tiles;

public interface TileSource {
}
