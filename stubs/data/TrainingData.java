// Stand-in for maps-utils' HeatmapTileProvider.Builder: the points a heatmap is built from.
package data;

import java.util.List;

public final class TrainingData {
    public List data;
}
