// Stand-in for datatransport's SQLiteEventStore.cleanUp step: drops the events older than a cutoff.
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class TimedAction implements StoreFunction {
    /** LogEventDropped.Reason.MESSAGE_TOO_OLD. */
    public static final int MESSAGE_TOO_OLD = 1;
    private final EventStore store;
    private final long cutoff;

    public TimedAction(EventStore store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    /** Counts the dropped events per log source, deletes them and returns how many went. */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        String[] args = {String.valueOf(cutoff)};
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)) {
            while (cursor.moveToNext()) {
                store.recordDropped(db, cursor.getString(1), MESSAGE_TOO_OLD, cursor.getLong(0));
            }
        }
        return db.delete("events", "timestamp_ms < ?", args);
    }
}
