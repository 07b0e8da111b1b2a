/*
 * Runs ApiTask in two roles against real collaborators. With kind 0 it hands an event to an
 * EventScheduler, which writes it to the EventStore's SQLite tables only when the event's backend
 * name is registered. With kind 4 it sets up a named Firebase app and completes a
 * TaskCompletionSource with either the new app or the failure.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.eventstore.EventStore;

import backendimpl.DefaultTransportBackend;

import com.google.android.gms.tasks.TaskCompletionSource;

import completion.ResultCallback;

import firebasecore.FirebaseInitResult;
import firebasecore.FirebaseOptionsData;

import firebaseinit.FirebaseInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transport.EncodedEvent;
import transport.TransportEvent;

/** ApiTask's library roles: kind 0 schedules a transport event, the default kind initialises a Firebase app. */
@RunWith(RobolectricTestRunner.class)
public class ApiTaskRolesTest {

    @Test
    public void scheduleStoresTheDecoratedEventOfARegisteredBackendOnly() {
        // The store gets the wall clock and a limit of 86400000 ms, which is one day.
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), System::currentTimeMillis, 86400000L);
        EventScheduler scheduler = new EventScheduler(store);
        // Only "cct" is registered, so the second task below names a backend the scheduler cannot
        // find.
        scheduler.backendRegistry.put("cct", new DefaultTransportBackend());
        ResultCallback callback = new ResultCallback() {
        };
        new ApiTask(scheduler, new TransportEvent("cct"), callback, new EncodedEvent("log", new byte[]{1, 2}), 0).run();
        // No backend is named "unknown", so this event must not reach the store; the count of 1
        // below shows it was dropped rather than stored.
        new ApiTask(scheduler, new TransportEvent("unknown"), callback, new EncodedEvent("lost", new byte[]{3}), 0).run();

        SQLiteDatabase db = store.getDatabase();
        // The inner joins keep only events that have a context row and a "model" metadata row, so
        // the query also proves that the scheduler added that metadata.
        try (Cursor events = db.rawQuery("SELECT e.transport_name, c.backend_name, m.value FROM events e"
                + " JOIN transport_contexts c ON c._id = e.context_id"
                + " JOIN event_metadata m ON m.event_id = e._id AND m.name = 'model'", new String[0])) {
            assertEquals(1, events.getCount());
            events.moveToFirst();
            assertEquals("log", events.getString(0));
            assertEquals("cct", events.getString(1));
            // The EncodedEvent carried no metadata, so the device's Build.MODEL value must have
            // been added during scheduling.
            assertEquals(android.os.Build.MODEL, events.getString(2));
        }
    }

    @Test
    public void initializeAppAnswersTheNewAppOrTheMissingOption() throws Exception {
        FirebaseOptionsData options = new FirebaseOptionsData();
        options.apiKey = "key";
        options.appId = "1:2:android:3";
        options.authDomain = "example.test";
        TaskCompletionSource<FirebaseInitResult> created = new TaskCompletionSource<>();
        // Kind 4 selects the Firebase set-up role, run on a worker thread rather than the test
        // thread.
        runOffMain(new ApiTask(new FirebaseInitializer(), options, "secondary", created, 4));
        assertEquals("secondary", created.getTask().getResult().name);
        assertEquals("1:2:android:3", created.getTask().getResult().options.applicationId);
        // authDomain is kept in a static map keyed by app name, so it outlives the task that set
        // it.
        assertEquals("example.test", FirebaseInitializer.authDomains.get("secondary"));

        TaskCompletionSource<FirebaseInitResult> again = new TaskCompletionSource<>();
        runOffMain(new ApiTask(new FirebaseInitializer(), options, "secondary", again, 4));
        // A second app with the same name fails the task with IllegalStateException instead of
        // replacing the first app.
        assertTrue(again.getTask().getException() instanceof IllegalStateException);

        // An empty api key counts as unset, and the task fails with the message checked below.
        options.apiKey = "";
        TaskCompletionSource<FirebaseInitResult> refused = new TaskCompletionSource<>();
        runOffMain(new ApiTask(new FirebaseInitializer(), options, "third", refused, 4));
        assertEquals("ApiKey must be set.", refused.getTask().getException().getMessage());
    }

    /** The app is set up on a worker that waits for the plugin's pool, as the plugin runs it. */
    private static void runOffMain(Runnable task) throws InterruptedException {
        Thread worker = new Thread(task);
        worker.start();
        // join waits at most 10 s. If the worker hangs, the task stays incomplete and the
        // getResult or getException calls that follow fail instead of blocking the test.
        worker.join(10000);
    }
}
