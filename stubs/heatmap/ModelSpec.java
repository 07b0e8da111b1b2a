// Stand-in for a heatmap as google_maps_flutter receives it from Dart: its options map.
package heatmap;

import java.util.Map;

public final class ModelSpec {
    public Map options;

    public ModelSpec(Map options) {
        this.options = options;
    }
}
