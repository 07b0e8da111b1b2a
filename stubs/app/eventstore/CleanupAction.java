// Stand-in for datatransport's SQLiteEventStore.resetClientMetrics step: forgets the dropped-event counts.
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

public final class CleanupAction implements StoreFunction {
    public CleanupAction(EventStore store, int kind) {
    }

    @Override
    public Object apply(Object input) {
        ((SQLiteDatabase) input).delete("log_event_dropped", null, null);
        return null;
    }
}
