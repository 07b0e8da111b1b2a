// Stand-in for datatransport's SQLiteEventStore.loadClientMetrics cursor step (merged lambda, kind 6).
package app.query;

import android.database.Cursor;

import app.eventstore.EventStore;
import app.eventstore.StoreFunction;
import app.metrics.LogDropSummary;

import java.util.Map;
import java.util.TreeMap;

public final class RowConsumer implements StoreFunction {
    public final EventStore store;
    public final Map<String, Map<Integer, Long>> bySource;

    public RowConsumer(EventStore store, Map bySource, Object builder, int kind) {
        this.store = store;
        this.bySource = bySource;
    }

    /** Groups the (log_source, reason, events_dropped_count) rows by source into the metrics. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), source -> new TreeMap<>())
                    .merge(cursor.getInt(1), cursor.getLong(2), Long::sum);
        }
        return new LogDropSummary(store.packageName, bySource);
    }
}
