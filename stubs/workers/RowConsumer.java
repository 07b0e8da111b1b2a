// Stand-in for datatransport's DefaultScheduler persist step: kind 2 stores a decorated event for its backend.
package workers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.api.EventScheduler;
import app.eventstore.EventStore;
import app.guard.GuardedAction;

import java.util.Map;

import transport.EncodedEvent;
import transport.TransportEvent;

public final class RowConsumer implements GuardedAction {
    private final EventScheduler scheduler;
    private final TransportEvent context;
    private final EncodedEvent event;

    /**
     * The kind argument is not kept, so every instance takes the store step.
     */
    public RowConsumer(EventScheduler scheduler, TransportEvent context, EncodedEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    /** Runs inside the store's transaction: the event, its metadata, and its backend's context row. */
    @Override
    public Object execute() {
        SQLiteDatabase db = ((EventStore) scheduler.guard).getDatabase();
        long contextId;
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[]{context.backendName})) {
            if (cursor.moveToFirst()) {
                contextId = cursor.getLong(0);
            } else {
                ContentValues values = new ContentValues();
                values.put("backend_name", context.backendName);
                // A new context row always gets priority 0 here, whereas datatransport's store
                // saves the context's own priority.
                values.put("priority", 0);
                contextId = db.insert("transport_contexts", null, values);
            }
        }
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.transportName);
        // The wall clock at insert time is stored, not the event's own time, which datatransport's
        // store uses.
        values.put("timestamp_ms", System.currentTimeMillis());
        values.put("payload", event.payload);
        long eventId = db.insert("events", null, values);
        for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
            ContentValues metadata = new ContentValues();
            metadata.put("event_id", eventId);
            metadata.put("name", entry.getKey());
            metadata.put("value", entry.getValue());
            db.insert("event_metadata", null, metadata);
        }
        return null;
    }
}
