// Stand-in for datatransport's SQLiteEventStore.loadActiveContexts step (merged lambda, kind 9).
package app.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.eventstore.StoreFunction;
import app.transport.EventItem;

import java.util.ArrayList;
import java.util.List;

public final class ExecutorHolder implements StoreFunction {
    public ExecutorHolder(int kind) {
    }

    /** The transport contexts that still have stored events. */
    @Override
    public Object apply(Object input) {
        List<EventItem> contexts = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT DISTINCT t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                // Extras stay the stored string; SQLiteEventStore Base64-decodes them and maps the
                // priority.
                contexts.add(new EventItem(cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
            }
        }
        return contexts;
    }
}
