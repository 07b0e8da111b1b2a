// Stand-in for the maps TileProvider handed to a tile overlay's options: here a heatmap's tile provider.
package app.parcel;

import data.DataWrapper;

public final class DataHolder {
    public final DataWrapper tiles;

    public DataHolder(DataWrapper tiles) {
        this.tiles = tiles;
    }
}
