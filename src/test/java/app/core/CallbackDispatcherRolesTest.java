/*
 * Exercises CallbackDispatcher, which is built from a target object and an integer kind and takes
 * a different role depending on the pair. Each test builds one with a specific target and calls
 * the method that role exposes: execute, apply, commitContentFromIme, sendReply, handleSnapshot,
 * onFailure, onComplete or then. The tests then check what reached the target or came back.
 * Robolectric supplies working Android classes such as ContentValues, JobScheduler, View and
 * Bitmap on the JVM. The only shared state is the application and the static PIGEON_CODEC, which
 * keeps nothing between calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.backend.BackendFactory;
import app.backend.HttpRequest;
import app.backend.HttpResponse;
import app.compat.CompatWrapper;
import app.eventstore.EventRecord;
import app.eventstore.EventStore;
import app.host.BottomSheetHolder;
import app.input.ContentPayload;
import app.location.LocationErrorCode;
import app.maps.ErrorInfo;
import app.maps.SnapshotResultCallback;
import app.metrics.LogDropSummary;
import app.scheduling.BatchTask;
import app.scheduling.EventPersister;
import app.scheduling.EventStoreOwner;
import app.settings.SettingsResponse;
import app.support.DetectRequest;
import app.maps.ThemeMode;
import app.plugin.ResultForwarder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import com.sun.net.httpserver.HttpServer;

import engine.DartMessenger;

import faceresult.FaceResultBitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import io.flutter.plugin.common.MethodChannel;

import location.SettingsFlags;
import location.SettingsResultPayload;

import messaging.BaseMessageCodec;
import messaging.DataObserver;
import messaging.OutputBuffer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionController;

/** The library roles of CallbackDispatcher, on their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherRolesTest {
    /**
     * The Robolectric application gives each test a fresh context for the event database, the job
     * scheduler and views.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes alternating column names and values and stores every value as String.valueOf, so
     * numbers go in as text. An odd-length array throws at i + 1. insertOrThrow makes a bad row
     * fail the test instead of quietly returning -1.
     */
    private static void insert(EventStore store, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        store.getDatabase().insertOrThrow(table, null, values);
    }

    /**
     * Fills only the context, transport name and timestamp columns, which are all the event tests
     * need.
     */
    private static void insertEvent(EventStore store, int contextId, String logSource, long timestamp) {
        insert(store, "events", "context_id", contextId, "transport_name", logSource, "timestamp_ms", timestamp);
    }

    @Test
    public void cleanUpDropsExpiredEventsWhichTheMetricsReportUntilReset() {
        // The store's clock is fixed at 1,000,000 ms, and 600,000 ms is the age limit that the
        // cleanup below measures against.
        EventStore store = new EventStore(app, () -> 1_000_000L, 600_000L);
        insertEvent(store, 1, "maps", 300_000L);
        insertEvent(store, 1, "maps", 399_999L);
        insertEvent(store, 1, "maps", 400_000L);
        insertEvent(store, 1, "auth", 900_000L);
        // Kind 7 deletes expired events and returns how many it deleted. The cutoff is 1,000,000 −
        // 600,000 = 400,000. Only the rows at 300,000 and 399,999 lie strictly below it, so the
        // count is 2, and the rows at exactly 400,000 and at 900,000 stay.
        assertEquals(2, new CallbackDispatcher(store, 7).execute());
        LogDropSummary summary = (LogDropSummary) new CallbackDispatcher(store, 9).execute();
        // Kind 9 reports drops keyed by transport name and then context id. Both deleted rows were
        // "maps" in context 1, which gives maps → {1 → 2}.
        assertEquals(Map.of("maps", Map.of(1, 2L)), summary.dropped);
        assertEquals(app.getPackageName(), summary.appNamespace);
        // Kind 8 takes the store wrapped in EventStoreOwner and clears the drop counters, which
        // the empty summary that follows proves.
        new CallbackDispatcher(new EventStoreOwner(store), 8).execute();
        assertTrue(((LogDropSummary) new CallbackDispatcher(store, 9).execute()).dropped.isEmpty());
    }

    @Test
    public void eachContextWithStoredEventsIsScheduledForUpload() {
        EventStore store = new EventStore(app, () -> 0L, 600_000L);
        // Three contexts with different backends. Context 3 gets no events, so it must not produce
        // a job.
        insert(store, "transport_contexts", "_id", 1, "backend_name", "cct", "priority", 0);
        insert(store, "transport_contexts", "_id", 2, "backend_name", "other", "priority", 1);
        insert(store, "transport_contexts", "_id", 3, "backend_name", "idle", "priority", 0);
        insertEvent(store, 1, "maps", 1L);
        insertEvent(store, 1, "maps", 2L);
        insertEvent(store, 2, "auth", 3L);
        // Kind 0 runs a BatchTask that schedules one upload job per context that still has stored
        // events.
        new CallbackDispatcher(new BatchTask(store, new EventPersister(app)), 0).execute();
        Set<String> backends = new HashSet<>();
        // Every pending job must be a first attempt delayed by EventPersister.DELTA. Because
        // backends are collected into a set, this shows which backends got a job, not how many
        // jobs each got.
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            backends.add(job.getExtras().getString("backendName"));
            assertEquals(1, job.getExtras().getInt("attemptNumber"));
            assertEquals(EventPersister.DELTA, job.getMinLatencyMillis());
        }
        assertEquals(Set.of("cct", "other"), backends);
    }

    @Test
    public void metadataRowsAreGroupedByEvent() {
        // The rows for event 1 are split by a row for event 2, so grouping must go by event_id and
        // not by adjacent rows.
        MatrixCursor cursor = new MatrixCursor(new String[] {"event_id", "name", "value"});
        cursor.addRow(new Object[] {1L, "a", "x"});
        cursor.addRow(new Object[] {2L, "b", "y"});
        cursor.addRow(new Object[] {1L, "c", "z"});
        Map<Long, Set<EventRecord>> byEvent = new HashMap<>();
        // apply fills the map passed to the constructor rather than returning the groups.
        new CallbackDispatcher(byEvent, 0).apply(cursor);
        assertEquals(Map.of(1L, Set.of(new EventRecord("a", "x"), new EventRecord("c", "z")), 2L, Set.of(new EventRecord("b", "y"))), byEvent);
    }

    @Test
    public void cctBackendPostsGzippedJsonAndReadsTheWaitTimeOrTheRedirect() throws Exception {
        Map<String, String> received = new HashMap<>();
        // Port 0 lets the OS pick a free loopback port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/log", exchange -> {
            // The handler gunzips the body, so a request that is not gzip-compressed would throw
            // here and never record a body.
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                received.put("body", new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            received.put("key", exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            // The wait time is sent as a JSON string, so the backend must parse "3000" into the
            // long 3000.
            byte[] answer = "{\"nextRequestWaitMillis\":\"3000\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/moved", exchange -> {
            // The request body is drained before replying. Length -1 in sendResponseHeaders means
            // the 302 has no body.
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().add("Location", "http://example.test/log");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Kind 6 makes the dispatcher send an HttpRequest and return an HttpResponse.
        CallbackDispatcher backend = new CallbackDispatcher(new BackendFactory(5000), 6);
        Map<String, Object> batch = new HashMap<>();
        batch.put("logSource", 7);
        try {
            HttpResponse ok = (HttpResponse) backend.apply(new HttpRequest(new URL(base + "/log"), batch, "key-1"));
            assertEquals(200, ok.code);
            assertEquals(3000L, ok.nextRequestMillis);
            // The integer logSource stays a JSON number in the posted body.
            assertEquals("{\"logSource\":7}", received.get("body"));
            assertEquals("key-1", received.get("key"));
            // No API key is passed this time. The 302 comes back as the response code and redirect
            // URL instead of being followed to example.test.
            HttpResponse moved = (HttpResponse) backend.apply(new HttpRequest(new URL(base + "/moved"), batch, null));
            assertEquals(302, moved.code);
            assertEquals(new URL("http://example.test/log"), moved.redirectUrl);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void committedContentReachesTheViewAfterThePermissionRequest() {
        Uri contentUri = Uri.parse("content://images/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        List<String> requests = new ArrayList<>();
        // requestPermission only records that it was called, so the test can check the dispatcher
        // asked for access before handing the content on.
        ContentPayload content = new ContentPayload() {
            public Uri getContentUri() {
                return contentUri;
            }

            public ClipDescription getDescription() {
                return description;
            }

            public Uri getLinkUri() {
                return Uri.parse("https://example.test/1");
            }

            public Object unwrap() {
                return new InputContentInfo(contentUri, description);
            }

            public void requestPermission() {
                requests.add("permission");
            }
        };
        View view = new View(app);
        List<ContentInfo> received = new ArrayList<>();
        // Returning null from the listener tells Android that all of the payload was consumed.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (target, payload) -> {
            received.add(payload);
            return null;
        });
        // The IME content arrives wrapped in CompatWrapper. With flags 1 the dispatcher calls
        // requestPermission, builds a ContentInfo and hands it to the view's listener, and the
        // call returns true.
        assertTrue(new CallbackDispatcher(view, 0).commitContentFromIme(new CompatWrapper((Object) content, 10), 1, null));
        assertEquals(List.of("permission"), requests);
        ContentInfo info = received.get(0);
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, info.getSource());
        assertEquals(contentUri, info.getClip().getItemAt(0).getUri());
        assertEquals("https://example.test/1", info.getLinkUri().toString());
        // The original InputContentInfo travels in the extras under this key, next to the clip and
        // link URI.
        assertTrue(info.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // With flags 0 and a fresh view that has no receive-content listener, the commit returns
        // false.
        assertFalse(new CallbackDispatcher(new View(app), 0).commitContentFromIme(new CompatWrapper((Object) content, 10), 0, null));
    }

    @Test
    public void keyEventReplyTellsWhetherDartHandledTheKey() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // The reply dispatcher wraps another dispatcher, which wraps the holder whose callback
        // records each handled flag.
        CallbackDispatcher reply = new CallbackDispatcher(new CallbackDispatcher(new BottomSheetHolder(null, handled::add), 0), 0);
        reply.sendReply(new JSONObject("{\"handled\":true}"));
        reply.sendReply(new JSONObject("{}"));
        // A missing "handled" key and a null reply both count as not handled, which gives false
        // twice after the single true.
        reply.sendReply(null);
        assertEquals(List.of(true, false, false), handled);
    }

    @Test
    public void snapshotAnswersPngBytesOrAnError() {
        List<Object> answers = new ArrayList<>();
        SnapshotResultCallback callback = new SnapshotResultCallback() {
            public void success(byte[] png) {
                answers.add(png);
            }

            public void error(ErrorInfo error) {
                answers.add(error.code + ": " + error.getMessage());
            }
        };
        // 4×3 is small enough to compress quickly, and the height of 3 lets the decoded PNG be
        // told apart from a square image.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        new CallbackDispatcher(callback, 0).handleSnapshot(bitmap);
        new CallbackDispatcher(callback, 0).handleSnapshot(null);
        byte[] png = (byte[]) answers.get(0);
        assertEquals(3, BitmapFactory.decodeByteArray(png, 0, png.length).getHeight());
        // After compressing, the dispatcher recycles the source bitmap, so callers must not reuse
        // it.
        assertTrue(bitmap.isRecycled());
        // A null bitmap becomes an error whose code and message the callback joins as "Snapshot
        // failure: Unable to take snapshot".
        assertEquals("Snapshot failure: Unable to take snapshot", answers.get(1));
    }

    @Test
    public void lastLocationFailureIsReportedToTheCallbackIfAny() {
        List<LocationErrorCode> errors = new ArrayList<>();
        // The cast gives the method reference a target type among the constructor's Object
        // arguments. Any failure maps to errorWhileAcquiringPosition.
        new CallbackDispatcher((app.location.LocationCallback) errors::add, 0).onFailure(new IllegalStateException());
        // With no callback the failure is dropped without throwing, so the list holds only the
        // first report.
        new CallbackDispatcher(null, 0).onFailure(new IllegalStateException());
        assertEquals(List.of(LocationErrorCode.errorWhileAcquiringPosition), errors);
    }

    /** Pigeon's codec for the maps plugin: the renderer type travels as its index. */
    private static final BaseMessageCodec PIGEON_CODEC = new BaseMessageCodec() {
        // A ThemeMode goes out as tag byte 129 followed by its ordinal, written through the base
        // codec. The index depends on declaration order, so reordering ThemeMode's constants
        // changes what each value means on the wire.
        @Override
        public void writeValue(OutputBuffer stream, Object value) {
            if (value instanceof ThemeMode) {
                stream.write(129);
                super.writeValue(stream, ((ThemeMode) value).ordinal());
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            // Java bytes are signed, so 129 arrives as (byte) 129 = -127. Comparing against a
            // plain int 129 would never match. The next value is read as the Integer index into
            // ThemeMode.values().
            return type == (byte) 129 ? ThemeMode.values()[(Integer) readValue(buffer)] : super.readValueOfType(type, buffer);
        }
    };

    /**
     * Simulates a Dart call: the message is encoded, delivered on the channel to the registered
     * platform handler, and the reply envelope is decoded with the same codec.
     */
    private static Object call(DartMessenger messenger, String channel, Object message) {
        return PIGEON_CODEC.decode(messenger.sendToPlatform(channel, PIGEON_CODEC.encode(message)));
    }

    @Test
    public void mapsRendererIsInitialisedOnceWithTheRequestedRenderer() {
        DartMessenger messenger = new DartMessenger();
        String channel = "dev.flutter.pigeon.google_maps_flutter_android.MapsInitializerApi.initializeWithPreferredRenderer";
        BottomSheetHolder initializer = new BottomSheetHolder(app, null);
        // DetectRequest registers the dispatcher, which wraps the initializer, as the channel's
        // handler with the codec above.
        new DetectRequest(messenger, channel, PIGEON_CODEC).setMessageHandler(new CallbackDispatcher(initializer, 0));
        // pendingCallback is static, so it is cleared here to keep earlier state out of this test.
        BottomSheetHolder.pendingCallback = null;
        // The first request initializes the renderer and replies with a one-element list that
        // holds the renderer used.
        assertEquals(List.of(ThemeMode.LEGACY), call(messenger, channel, List.of(ThemeMode.LEGACY)));
        assertTrue(initializer.initialized);
        // A second request finds the renderer already initialized and answers with an error list
        // whose first two entries are the code and message checked here.
        assertEquals(List.of("Renderer already initialized", "Renderer initialization called multiple times"),
                ((List<?>) call(messenger, channel, List.of(ThemeMode.LATEST))).subList(0, 2));
    }

    @Test
    public void firebaseTaskAnswersItsResultOrItsWrappedException() {
        DartMessenger messenger = new DartMessenger();
        // Each incoming message takes the next task from the front of the list, so the first call
        // succeeds and the second fails.
        List<Object> tasks = new ArrayList<>(List.of(Tasks.forResult("app-options"), Tasks.forException(new IOException("offline"))));
        DataObserver plugin = (message, reply) -> ((com.google.android.gms.tasks.Task) tasks.remove(0))
                .addOnCompleteListener(new CallbackDispatcher(new ResultForwarder(new ArrayList<>(), reply, 8), 0));
        new DetectRequest(messenger, "firebase_core", BaseMessageCodec.INSTANCE).setMessageHandler(plugin);
        assertEquals(List.of("app-options"), BaseMessageCodec.INSTANCE.decode(messenger.sendToPlatform("firebase_core", BaseMessageCodec.INSTANCE.encode(List.of("[DEFAULT]")))));
        List<?> error = (List<?>) BaseMessageCodec.INSTANCE.decode(messenger.sendToPlatform("firebase_core", BaseMessageCodec.INSTANCE.encode(List.of("[DEFAULT]"))));
        // The error list starts with the exception's simple class name.
        assertEquals("IOException", error.get(0));
    }

    @Test
    public void locationServiceAnswersWhetherGpsOrNetworkIsUsable() {
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) {
                answers.add(value);
            }

            public void error(String code, String message, Object details) {
                answers.add(code);
            }

            public void notImplemented() {
            }
        };
        // Kind 2 makes the dispatcher an OnCompleteListener for location settings tasks, and it
        // answers through the MethodChannel.Result held by SessionController.
        CallbackDispatcher listener = new CallbackDispatcher(new SessionController(result, 0), 2);
        // These two flag sets give true and then false.
        listener.onComplete(Tasks.forResult(new SettingsResponse(new SettingsResultPayload(Status.RESULT_SUCCESS, new SettingsFlags(false, true, false, true, true, false)))));
        listener.onComplete(Tasks.forResult(new SettingsResponse(new SettingsResultPayload(Status.RESULT_SUCCESS, new SettingsFlags(false, false, true, true, true, true)))));
        // A response without flags still succeeds, with false.
        listener.onComplete(Tasks.forResult(new SettingsResponse(new SettingsResultPayload(Status.RESULT_SUCCESS, null))));
        // A null response and a failed task both end as the LOCATION_SERVICES_DISABLED error
        // instead of a success value.
        listener.onComplete(Tasks.forResult(null));
        listener.onComplete(Tasks.forException(new IllegalStateException("no settings")));
        assertEquals(List.of(true, false, false, "LOCATION_SERVICES_DISABLED", "LOCATION_SERVICES_DISABLED"), answers);
    }

    @Test
    public void messagingRpcReadsTheTokenOrTheErrorFromTheReply() throws Exception {
        CallbackDispatcher rpc = new CallbackDispatcher(new FaceResultBitmap(0), 0);
        android.os.Bundle reply = new android.os.Bundle();
        reply.putString("registration_id", "token-1");
        // A reply bundle carrying registration_id yields that token.
        assertEquals("token-1", rpc.then(Tasks.forResult(reply)));
        // Each pair is the error string put in the bundle and the IOException message expected.
        // RST maps to INSTANCE_ID_RESET, other codes pass through unchanged, and a null error
        // becomes SERVICE_NOT_AVAILABLE.
        String[][] errors = {{"RST", "INSTANCE_ID_RESET"}, {"TOO_MANY_REGISTRATIONS", "TOO_MANY_REGISTRATIONS"}, {null, "SERVICE_NOT_AVAILABLE"}};
        for (String[] error : errors) {
            android.os.Bundle failed = new android.os.Bundle();
            failed.putString("error", error[0]);
            assertEquals(error[1], assertThrows(IOException.class, () -> rpc.then(Tasks.forResult(failed))).getMessage());
        }
        // A null bundle fails the same way as a bundle with neither a token nor an error.
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> rpc.then(Tasks.forResult(null))).getMessage());
    }
}
