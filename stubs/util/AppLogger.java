// Stand-in for a merged helper class: google_maps_flutter's heatmap options reader and image_picker's debug log.
package util;

import android.util.Log;

import data.TrainingData;

import engine.Builder;

import java.util.List;
import java.util.Map;

public final class AppLogger {
    private AppLogger() {
    }

    /** Puts the heatmap's tile-provider builder, with the options' data, in builder and returns the heatmap's id. */
    public static String readOptions(Map options, Builder builder) {
        TrainingData heatmap = new TrainingData();
        heatmap.data = (List) options.get("data");
        builder.value = heatmap;
        return (String) options.get("heatmapId");
    }

    public static void logValue(String name, float value) {
        Log.d("ImageResizer", name + ": " + value);
    }
}
