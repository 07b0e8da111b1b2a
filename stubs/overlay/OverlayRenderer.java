// Stand-in for android-maps-utils' ClusterRenderer (a field type only).
package overlay;

public interface OverlayRenderer {
}
