// Stand-in for google_maps_flutter's HeatmapController: a heatmap's tile provider and its overlay on the map.
package heatmap;

import app.parcel.ModelHandle;

import data.DataWrapper;

public final class Model {
    public final DataWrapper provider;
    public final ModelHandle overlay;

    public Model(DataWrapper provider, ModelHandle overlay) {
        this.provider = provider;
        this.overlay = overlay;
    }
}
