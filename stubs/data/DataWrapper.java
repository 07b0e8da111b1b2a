// Stand-in for maps-utils' HeatmapTileProvider, built from its builder.
package data;

import java.util.ArrayList;
import java.util.List;

public final class DataWrapper {
    public final List data;

    public DataWrapper(TrainingData builder) {
        this.data = new ArrayList(builder.data);
    }
}
