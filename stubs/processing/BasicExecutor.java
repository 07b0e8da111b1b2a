// Stand-in for android-maps-utils' NonHierarchicalDistanceBasedAlgorithm: groups items that fall within 100 screen pixels.
package processing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.maps.model.LatLng;

public final class BasicExecutor {
    public final List<LatLng> items = new ArrayList<>();

    /** Items in one 100-pixel square of the 256-pixel world map at this zoom form one cluster. */
    public Set<Set<Object>> getClusters(float zoom) {
        // A fixed grid over raw degrees; the real algorithm searches around each item in Mercator
        // space.
        double cell = 100 * 360 / (256 * Math.pow(2, zoom));
        Map<List<Long>, Set<Object>> cells = new HashMap<>();
        for (LatLng item : items) {
            List<Long> key = List.of((long) Math.floor(item.a / cell), (long) Math.floor(item.b / cell));
            cells.computeIfAbsent(key, k -> new HashSet<>()).add(item);
        }
        return new HashSet<>(cells.values());
    }
}
