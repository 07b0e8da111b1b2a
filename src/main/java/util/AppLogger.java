// A merged helper class: the face SDK plugin's JSON list helpers (toJsonArray, createSerializer), with two library
// roles beside them: google_maps_flutter's heatmap options reader and image_picker's debug log.
package util;

import android.util.Log;

import data.TrainingData;

import engine.Builder;

import java.util.List;

import lantato.JsonConverter;
import lantato.MessageSender;
import lantato.ResultSerializer;

import org.json.JSONArray;
import java.util.Map;

public final class AppLogger {
    private AppLogger() {
    }

    /** Puts the heatmap's tile-provider builder, with the options' data, in builder and returns the heatmap's id. */
    public static String readOptions(Map options, Builder builder) {
        // A new TrainingData is made on each call. Its data is the options map's own list, not a
        // copy, so later changes to that list show in the heatmap.
        TrainingData heatmap = new TrainingData();
        heatmap.data = (List) options.get("data");
        // builder is an out-parameter: the caller reads builder.value after this returns, while
        // the return value carries only the id.
        builder.value = heatmap;
        // A missing heatmapId yields null, and a value that is not a String throws
        // ClassCastException.
        return (String) options.get("heatmapId");
    }

    public static void logValue(String name, float value) {
        // String concatenation prints the float in Java's default format, e.g. name "scale" and
        // 1.5f log as "scale: 1.5".
        Log.d("ImageResizer", name + ": " + value);
    }

    /** Each item through converter, in order; null for a null list. */
    public static JSONArray toJsonArray(List items, JsonConverter converter) {
        // A null list gives null, while an empty list gives an empty array, so callers can tell
        // the two apart.
        if (items == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Object item : items) {
            // Whatever converter returns is put as is, in list order, and null items are handed to
            // converter unchanged.
            array.put(converter.toJson(item));
        }
        return array;
    }

    /** Answers one object, converted, to sender. */
    public static ResultSerializer createSerializer(MessageSender sender, JsonConverter converter) {
        // Each call builds a new serializer holding this sender and converter, so nothing is
        // shared between calls.
        return new ResultSerializer(sender, converter, 0);
    }
}
