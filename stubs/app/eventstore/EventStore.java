// Stand-in for datatransport's SQLiteEventStore: the transport runtime's event store, on SQLite.
package app.eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import app.guard.GuardedAction;
import app.time.Clock;

public final class EventStore implements EventContext, EventQueryable {

    /** How long events are kept. */
    public static final class Config {
        public final long retentionMillis;

        Config(long retentionMillis) {
            this.retentionMillis = retentionMillis;
        }
    }

    public final Clock clock;
    public final Config config;
    public final String packageName;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, Clock clock, long retentionMillis) {
        this.clock = clock;
        this.config = new Config(retentionMillis);
        this.packageName = context.getPackageName();
        // Only part of SQLiteEventStore's schema. The real tables hold more columns, such as
        // next_request_ms on transport_contexts and num_attempts on events, and it migrates to
        // later schema versions. This stub opens version 1 with an empty onUpgrade.
        this.helper = new SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the function on the database in one transaction and returns its value. */
    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** SynchronizationGuard: the action runs while the store's transaction is held. */
    public Object runCriticalSection(GuardedAction action) {
        // SQLiteEventStore retries a locked database until a timeout, then throws
        // SynchronizationException; this stub begins the transaction once.
        return inTransaction(db -> action.execute());
    }

    /** Applies the function to the cursor and closes it. */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped from the log source for the reason. */
    public void recordDropped(SQLiteDatabase db, String logSource, int reason, long count) {
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason);
        if (update.executeUpdateDelete() == 0) {
            SQLiteStatement insert = db.compileStatement("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)");
            insert.bindString(1, logSource);
            insert.bindLong(2, reason);
            insert.bindLong(3, count);
            insert.executeInsert();
        }
    }
}
