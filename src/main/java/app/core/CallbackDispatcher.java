/*
 * Routes many unrelated callback interfaces through one object. The constructor stores an int kind
 * and an untyped payload, and each interface method that switches on kind uses it to decide how to
 * cast payload and what to do with the incoming value. The behaviours include event-store
 * transactions, a gzip JSON POST over HttpURLConnection, theming capture screens, completing Task
 * callbacks, and turning a registration Bundle into a token or an IOException. The two final
 * fields are the only state, so each caller must pair a kind with a payload of the type that
 * branch casts to, or the cast fails with ClassCastException.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.ralnevio.facesdk.LivenessCaptureActivity;

import faceresult.FaceResultBitmap;

import app.backend.BackendFactory;
import app.backend.HttpRequest;
import app.backend.HttpResponse;
import app.capture.ScreenComponent;
import app.capture.ScreenStyleKey;
import app.capture.ScreenViewId;
import app.channel.Reply;
import app.compat.CompatWrapper;
import app.encoding.RequestEncodingException;
import app.eventstore.CleanupAction;
import app.eventstore.EventContext;
import app.eventstore.EventQueryable;
import app.eventstore.EventRecord;
import app.eventstore.EventStore;
import app.eventstore.StoreFunction;
import app.eventstore.TimedAction;
import app.guard.GuardedAction;
import app.host.BottomSheetHolder;
import app.input.ContentPayload;
import app.liveness.LivenessActivity;
import app.liveness.ui.LivenessUiListener;
import app.liveness.ui.NotificationUiFragment;
import app.liveness.ui.ProcessingFragment;
import app.liveness.ui.UiListener;
import app.location.LocationCallback;
import app.location.LocationErrorCode;
import app.maps.ErrorInfo;
import app.maps.SnapshotResultCallback;
import app.maps.ThemeMode;
import app.support.IntentHandler;
import app.support.DetectRequest;
import app.support.TaskCompletionHolder;
import app.metrics.LogDropSummary;
import app.model.ChannelHelper;
import app.plugin.PendingResultCallback;
import app.plugin.ResultForwarder;
import app.query.RowConsumer;
import app.renderer.ApiMapper;
import app.response.JsonReader;
import app.scheduling.BatchTask;
import app.scheduling.EventPersister;
import app.scheduling.EventStoreOwner;
import app.settings.SettingsResponse;
import app.theme.ThemeResolver;
import app.time.Clock;
import app.tracking.LocationConsumer;
import app.tracking.LocationUpdater;
import app.transport.EventItem;
import app.view.ContentInfoBuilder;
import app.view.ContentInfoBuilderApi31;
import app.view.ContentInfoBuilderLegacy;
import app.view.ContentInserter;
import app.view.ExecutorHolder;

import io.flutter.plugin.common.MethodChannel;

import location.SettingsFlags;
import location.SettingsResultPayload;
import logging.AppLogger;

import messaging.DataObserver;

import session.SessionController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback target: kind selects which behaviour runs against payload.
public final class CallbackDispatcher implements OnCompleteListener, OnSuccessListener, OnFailureListener, GuardedAction, StoreFunction, Continuation, Observer, Reply, DataObserver {
    /**
     * Selects the branch in each switching method; values with no matching case fall to that
     * method's default branch.
     */
    public final int kind;
    /**
     * Object the selected branch acts on; its required type depends on both kind and which
     * interface method is called.
     */
    public final Object payload;

    /**
     * Payload comes first and kind second; both are fixed for the object's lifetime.
     */
    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Runs one event-store job chosen by kind and returns its result; any kind other than 7, 8 or
     * 9 treats payload as a BatchTask.
     */
    @Override // app.guard.GuardedAction
    public Object execute() {
        int type = kind;
        Object target = payload;
        switch (type) {
            case 7:
                EventStore eventStore = (EventStore) ((EventContext) target);
                // Cutoff is the current clock time minus the retention window, e.g. time
                // 100,000,000 ms with retention 86,400,000 ms gives 13,600,000; the TimedAction
                // receives it inside a transaction and its Integer result is returned.
                long cutoff = ((Clock) eventStore.clock).getTime() - eventStore.config.retentionMillis;
                return (Integer) eventStore.inTransaction(new TimedAction(eventStore, cutoff));
            case 8:
                EventStore eventStore2 = (EventStore) ((EventStoreOwner) target).store;
                // getClass() throws NullPointerException here if the owner holds no store, before
                // any transaction starts.
                eventStore2.getClass();
                eventStore2.inTransaction(new CleanupAction(eventStore2, 0));
                return null;
            case 9:
                EventStore eventStore3 = (EventStore) ((EventQueryable) target);
                eventStore3.getClass();
                // The holder and the empty map go to the RowConsumer together with the cursor over
                // the drop table, and the summary it yields is returned.
                DetectRequest multiHolder = new DetectRequest(8);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore3.getDatabase();
                // An explicit transaction replaces inTransaction here: setTransactionSuccessful is
                // reached only if the read completes, and the finally always ends the transaction,
                // so an exception rolls it back and still leaves the database usable.
                database.beginTransaction();
                try {
                    LogDropSummary logDropSummary = (LogDropSummary) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new RowConsumer(eventStore3, hashMap, multiHolder, 6));
                    database.setTransactionSuccessful();
                    return logDropSummary;
                } finally {
                    database.endTransaction();
                }
            default:
                BatchTask batchTask = (BatchTask) target;
                // Every event fetched in the transaction is rescheduled with the same arguments;
                // an empty result schedules nothing and still returns null.
                Iterable<EventItem> iterable = (Iterable) ((EventStore) batchTask.eventStore).inTransaction(new ExecutorHolder(9));
                EventPersister eventPersister = (EventPersister) batchTask.persister;
                for (EventItem eventItem : iterable) {
                    eventPersister.schedule(eventItem, 1, false);
                }
                return null;
        }
    }

    /**
     * Kind 6 uploads an HttpRequest input and returns an HttpResponse; any other kind groups
     * cursor rows into the payload map. Every Throwable, including checked IOExceptions that this
     * signature can't declare, is rethrown unchanged through sneakyThrow.
     */
    @Override // app.eventstore.StoreFunction
    public Object apply(Object input) {
        try {
            int type = this.kind;
            Object target = this.payload;
            switch (type) {
                case 6:
                    BackendFactory backendFactory = (BackendFactory) target;
                    HttpRequest httpRequest = (HttpRequest) input;
                    backendFactory.getClass();
                    URL url = httpRequest.url;
                    String logTag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(logTag, Log.INFO)) {
                        Log.i(logTag, String.format("Making request to: %s", url));
                    }
                    // The connection uses a fixed 30 s connect timeout, the factory's read timeout
                    // and POST with a body. Automatic redirects are off so that 301, 302 and 307
                    // reach the redirect handling below.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) httpRequest.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backendFactory.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    // The request body is gzip-compressed JSON and a gzip reply is accepted; the
                    // reply is decompressed only when the server sends Content-Encoding gzip.
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = httpRequest.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The nested try blocks close the gzip stream and then the raw output stream,
                    // on success and on failure, attaching any close error as suppressed so the
                    // first error is the one thrown.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backendFactory.encoder.encode(httpRequest.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                            } catch (Throwable writeError) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                                throw writeError;
                            }
                            // Closing the gzip stream writes its trailer. It must happen before
                            // the raw stream closes and before the status is read, or the server
                            // receives a truncated body.
                            gzipOutputStream.close();
                        } catch (Throwable streamError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new HttpResponse(500, null, 0L);
                    } catch (RequestEncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new HttpResponse(400, null, 0L);
                    }
                    // The status is read outside the try above, so an exception while reading it
                    // propagates instead of being mapped to 400 or 500.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = Integer.valueOf(responseCode);
                    String statusLogTag = Logging.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusLogTag, Log.INFO)) {
                        Log.i(statusLogTag, String.format("Status Code: %d", statusCode));
                    }
                    Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // There are three outcomes. A redirect (301, 302, 307) returns the Location
                    // header as a URL, any other non-200 code returns just the code, and 200
                    // parses the JSON body for the next-request wait time.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new HttpResponse(responseCode, null, 0L);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        HttpResponse httpResponse;
                        try {
                            // For example, a gzip header wraps the stream in GZIPInputStream,
                            // while an absent header or any other value reads the raw stream.
                            InputStream gzipInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                httpResponse = new HttpResponse(responseCode, null, JsonReader.parse(new BufferedReader(new InputStreamReader(gzipInputStream))).nextRequestWaitMillis);
                            } catch (Throwable readError) {
                                if (gzipInputStream != null) {
                                    try {
                                        gzipInputStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                            if (gzipInputStream != null) {
                                gzipInputStream.close();
                            }
                        } catch (Throwable streamError) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return httpResponse;
                    }
                    String headerField = httpURLConnection.getHeaderField("Location");
                    // If the Location header is absent, new URL(null) throws
                    // MalformedURLException, which reaches the outer catch and is rethrown.
                    return new HttpResponse(responseCode, new URL(headerField), 0L);
                default:
                    // Groups rows by the event id in column 0 and adds a record of columns 1 and 2
                    // to that id's set. A set is created the first time an id appears, e.g. rows
                    // (5,a,b), (5,c,d), (7,e,f) give id 5 two records and id 7 one.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(eventId));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(eventId), set);
                        }
                        set.add(new EventRecord(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw is never reached; it only lets the
            // compiler accept that the catch block ends the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps content committed by an input method in a ClipData and offers it to the payload view.
     * It returns true exactly when performReceiveContent returns null for the built payload.
     */
    public final boolean commitContentFromIme(CompatWrapper compatWrapper, int flags, Bundle bundle) {
        View view = (View) this.payload;
        // On API 25 and up with flag bit 1 set, read permission is requested before the URI is
        // used; if the request fails, the method returns false and inserts nothing.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentPayload) compatWrapper.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentPayload) compatWrapper.target).unwrap();
            // The caller's bundle is copied, or a new one is made when it is null, so the added
            // extra is never written into the caller's object.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentPayload contentPayload = (ContentPayload) compatWrapper.target;
        ClipData clipData = new ClipData(contentPayload.getDescription(), new ClipData.Item(contentPayload.getContentUri()));
        // The builder is chosen by SDK level (31 and up versus older), and both receive the same
        // clip and the same second argument.
        ContentInfoBuilder clipDataContentInfoBuilder = (Build.VERSION.SDK_INT >= 31) ? new ContentInfoBuilderApi31(clipData, 2) : new ContentInfoBuilderLegacy(clipData, 2);
        clipDataContentInfoBuilder.setLinkUri(contentPayload.getLinkUri());
        // The extras can be null here when flag bit 1 was clear or the SDK is below 25.
        clipDataContentInfoBuilder.setExtras(bundle);
        return ContentInserter.performReceiveContent(view, clipDataContentInfoBuilder.build()) == null;
    }

    /**
     * The payload is another CallbackDispatcher whose own payload is the BottomSheetHolder to
     * notify. A null reply, or one whose handled field can't be read as a boolean, reports false
     * rather than skipping the notification.
     */
    @Override // app.channel.Reply
    public final void sendReply(Object message) {
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.payload;
        boolean handled = false;
        if (message != null) {
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((BottomSheetHolder) callbackDispatcher.payload).onHandled(handled);
    }

    /**
     * A null bitmap reports an error and returns. Otherwise the bitmap is encoded as PNG, where
     * the quality value is ignored because PNG is lossless, and recycled after its bytes are
     * copied out. Only the byte array reaches success.
     */
    public final void handleSnapshot(Bitmap bitmap) {
        SnapshotResultCallback snapshotResultCallback = (SnapshotResultCallback) this.payload;
        if (bitmap == null) {
            snapshotResultCallback.error(new ErrorInfo(null, "Snapshot failure", "Unable to take snapshot"));
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        bitmap.recycle();
        snapshotResultCallback.success(byteArray);
    }

    /**
     * Starts renderer initialization only when the holder isn't initialized and no callback is
     * pending. The ResultForwarder is then kept in a static slot and ApiMapper.initialize runs;
     * otherwise the forwarder replies with an error at once.
     */
    @Override // messaging.DataObserver
    public final void onMessage(Object message, ChannelHelper faceResultEvent) {
        BottomSheetHolder apiMapper = (BottomSheetHolder) this.payload;
        ArrayList results = new ArrayList();
        ArrayList list = (ArrayList) message;
        int ordinal = 0;
        ThemeMode themeMode = (ThemeMode) list.get(0);
        ResultForwarder resultForwarder = new ResultForwarder(results, faceResultEvent, 8);
        if (!apiMapper.initialized && BottomSheetHolder.pendingCallback == null) {
            BottomSheetHolder.pendingCallback = resultForwarder;
            if (themeMode != null) {
                // Theme ordinal 0 maps to 1, ordinal 1 maps to 2, and any other ordinal or a null
                // mode maps to 0; e.g. the second ThemeMode constant passes 2.
                int index = themeMode.ordinal();
                if (index == 0) {
                    ordinal = 1;
                } else if (index == 1) {
                    ordinal = 2;
                }
            }
            ApiMapper.initialize((Context) apiMapper.context, ordinal, apiMapper);
            return;
        }
        resultForwarder.error(new ErrorInfo(null, "Renderer already initialized", "Renderer initialization called multiple times"));
    }

    /**
     * Applies a newly observed ThemeResolver to a screen chosen by kind. Kind 21 styles the
     * capture activity's onboarding start layout, 22 the notification fragment's buttons, and any
     * other kind the processing, retry and success views of the processing fragment.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.kind;
        Object target = this.payload;
        switch (type) {
            case 21:
                LivenessCaptureActivity livenessCaptureActivity = (LivenessCaptureActivity) target;
                ThemeResolver themeResolver = (ThemeResolver) value;
                livenessCaptureActivity.viewBinding.startLayout.root.setBackgroundColor(themeResolver.getColor(ScreenStyleKey.ONBOARDING_SCREEN_BACKGROUND, livenessCaptureActivity.getResources()));
                themeResolver.applyButtonImage(livenessCaptureActivity.viewBinding.startLayout.closeButton, livenessCaptureActivity.getResources(), ScreenComponent.ONBOARDING_SCREEN_CLOSE_BUTTON);
                themeResolver.applyBackgroundColor(livenessCaptureActivity.viewBinding.startLayout.startButton, livenessCaptureActivity.getResources(), ScreenStyleKey.ONBOARDING_SCREEN_START_BUTTON_BACKGROUND);
                livenessCaptureActivity.viewBinding.startLayout.startButton.setTextColor(themeResolver.getColor(ScreenStyleKey.ONBOARDING_SCREEN_START_BUTTON_TITLE, livenessCaptureActivity.getResources()));
                themeResolver.applyButtonFont(ScreenViewId.ONBOARDING_SCREEN_START_BUTTON, livenessCaptureActivity, livenessCaptureActivity.viewBinding.startLayout.startButton);
                themeResolver.applyLabelFont(ScreenViewId.ONBOARDING_SCREEN_TITLE_LABEL, livenessCaptureActivity, livenessCaptureActivity.viewBinding.startLayout.titleLabel);
                ScreenViewId screenViewId = ScreenViewId.ONBOARDING_SCREEN_MESSAGE_LABEL;
                themeResolver.applyLabelFont(screenViewId, livenessCaptureActivity, livenessCaptureActivity.viewBinding.startLayout.messageLabel);
                themeResolver.applyLabelFont(screenViewId, livenessCaptureActivity, livenessCaptureActivity.viewBinding.startLayout.illuminationLabel);
                themeResolver.applyLabelFont(screenViewId, livenessCaptureActivity, livenessCaptureActivity.viewBinding.startLayout.accessoriesLabel);
                themeResolver.applyLabelFont(screenViewId, livenessCaptureActivity, livenessCaptureActivity.viewBinding.startLayout.cameraLevelLabel);
                livenessCaptureActivity.viewBinding.startLayout.titleLabel.setTextColor(themeResolver.getColor(ScreenStyleKey.ONBOARDING_SCREEN_TITLE_LABEL_TEXT, livenessCaptureActivity.getResources()));
                // One message colour is read once and shared by all four message-style labels,
                // which also share the message label font.
                int messageColor = themeResolver.getColor(ScreenStyleKey.ONBOARDING_SCREEN_MESSAGE_LABEL_TEXT, livenessCaptureActivity.getResources());
                livenessCaptureActivity.viewBinding.startLayout.messageLabel.setTextColor(messageColor);
                livenessCaptureActivity.viewBinding.startLayout.illuminationLabel.setTextColor(messageColor);
                livenessCaptureActivity.viewBinding.startLayout.accessoriesLabel.setTextColor(messageColor);
                livenessCaptureActivity.viewBinding.startLayout.cameraLevelLabel.setTextColor(messageColor);
                themeResolver.applyImage(livenessCaptureActivity.viewBinding.startLayout.illuminationImage, livenessCaptureActivity.getResources(), ScreenComponent.ONBOARDING_SCREEN_ILLUMINATION);
                themeResolver.applyImage(livenessCaptureActivity.viewBinding.startLayout.accessoriesImage, livenessCaptureActivity.getResources(), ScreenComponent.ONBOARDING_SCREEN_ACCESSORIES);
                themeResolver.applyImage(livenessCaptureActivity.viewBinding.startLayout.cameraLevelImage, livenessCaptureActivity.getResources(), ScreenComponent.ONBOARDING_SCREEN_CAMERA_LEVEL);
                return;
            case 22:
                NotificationUiFragment notificationUiFragment = (NotificationUiFragment) target;
                // The style is stored before the listener check, so it is kept even when the early
                // return below skips applying it.
                notificationUiFragment.uiStyle = (ThemeResolver) value;
                UiListener uiListener = notificationUiFragment.uiListener;
                if (uiListener == null) {
                    AppLogger.logError("BaseUiFragment#UiListener interface is not implemented in Activity");
                    return;
                }
                // The listener is cast to LivenessActivity, so this branch requires the host
                // activity to be that class.
                notificationUiFragment.applyTheme(((LivenessActivity) (LivenessUiListener) uiListener).isLightActive());
                boolean isLightActive = ((LivenessActivity) (LivenessUiListener) notificationUiFragment.uiListener).isLightActive();
                // Each button is themed only if it is an ImageButton; other view types are left
                // unstyled.
                if (notificationUiFragment.swapButton instanceof ImageButton) {
                    notificationUiFragment.uiStyle.applyButtonImage((ImageButton) notificationUiFragment.swapButton, notificationUiFragment.getResources(), ScreenComponent.CAMERA_SCREEN_SWITCH_BUTTON);
                }
                if (notificationUiFragment.closeButton instanceof ImageButton) {
                    notificationUiFragment.uiStyle.applyButtonImage((ImageButton) notificationUiFragment.closeButton, notificationUiFragment.getResources(), ScreenComponent.CAMERA_SCREEN_CLOSE_BUTTON);
                }
                // The light button also needs an attached context, and its icon follows the
                // current light state, e.g. an active light selects the ON image.
                if ((notificationUiFragment.lightButton instanceof ImageButton) && notificationUiFragment.getContext() != null) {
                    notificationUiFragment.uiStyle.applyButtonImage((ImageButton) notificationUiFragment.lightButton, notificationUiFragment.getResources(), isLightActive ? ScreenComponent.CAMERA_SCREEN_LIGHT_ON_BUTTON : ScreenComponent.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
                    return;
                }
                return;
            default:
                ProcessingFragment processingFragment = (ProcessingFragment) target;
                ThemeResolver themeResolver2 = (ThemeResolver) value;
                // SRC_ATOP keeps the indeterminate drawable's shape and replaces its colour with
                // the themed progress colour.
                processingFragment.progressBar.getIndeterminateDrawable().setColorFilter(themeResolver2.getColor(ScreenStyleKey.PROCESSING_SCREEN_PROGRESS, processingFragment.getResources()), PorterDuff.Mode.SRC_ATOP);
                processingFragment.processingTitle.setTextColor(themeResolver2.getColor(ScreenStyleKey.PROCESSING_SCREEN_TITLE, processingFragment.getResources()));
                themeResolver2.applyLabelFont(ScreenViewId.PROCESSING_SCREEN, processingFragment.getContext(), processingFragment.processingTitle);
                processingFragment.processingBackground.setBackgroundColor(themeResolver2.getColor(ScreenStyleKey.PROCESSING_SCREEN_BACKGROUND, processingFragment.getResources()));
                processingFragment.retryBackground.setBackgroundColor(themeResolver2.getColor(ScreenStyleKey.RETRY_SCREEN_BACKGROUND, processingFragment.getResources()));
                themeResolver2.applyCompoundImage(processingFragment.subjectHint, processingFragment.getResources(), ScreenComponent.RETRY_SCREEN_HINT_SUBJECT);
                themeResolver2.applyCompoundImage(processingFragment.environmentHint, processingFragment.getResources(), ScreenComponent.RETRY_SCREEN_HINT_ENVIRONMENT);
                themeResolver2.applyBackgroundColor(processingFragment.retryButton, processingFragment.getResources(), ScreenStyleKey.RETRY_SCREEN_RETRY_BUTTON_BACKGROUND);
                processingFragment.retryButton.setTextColor(themeResolver2.getColor(ScreenStyleKey.RETRY_SCREEN_RETRY_BUTTON_TITLE, processingFragment.getResources()));
                themeResolver2.applyButtonImage(processingFragment.retryCloseButton, processingFragment.getResources(), ScreenComponent.RETRY_SCREEN_CLOSE_BUTTON);
                processingFragment.retryTitle.setTextColor(themeResolver2.getColor(ScreenStyleKey.RETRY_SCREEN_TITLE_LABEL_TEXT, processingFragment.getResources()));
                // One hint colour is shared by the retry hint and both compound hint labels.
                int hintColor = themeResolver2.getColor(ScreenStyleKey.RETRY_SCREEN_HINT_LABELS_TEXT, processingFragment.getResources());
                processingFragment.retryHint.setTextColor(hintColor);
                processingFragment.subjectHint.setTextColor(hintColor);
                processingFragment.environmentHint.setTextColor(hintColor);
                themeResolver2.applyLabelFont(ScreenViewId.RETRY_SCREEN_TITLE_LABEL, processingFragment.getContext(), processingFragment.retryTitle);
                ScreenViewId screenViewId2 = ScreenViewId.RETRY_SCREEN_HINT_LABELS;
                themeResolver2.applyLabelFont(screenViewId2, processingFragment.getContext(), processingFragment.retryHint);
                themeResolver2.applyLabelFont(screenViewId2, processingFragment.getContext(), processingFragment.subjectHint);
                themeResolver2.applyLabelFont(screenViewId2, processingFragment.getContext(), processingFragment.environmentHint);
                themeResolver2.applyButtonFont(ScreenViewId.RETRY_SCREEN_RETRY_BUTTON, processingFragment.getContext(), processingFragment.retryButton);
                View view = processingFragment.processingCloseButton;
                if (view instanceof ImageButton) {
                    themeResolver2.applyButtonImage((ImageButton) processingFragment.processingCloseButton, processingFragment.getResources(), ScreenComponent.PROCESSING_SCREEN_CLOSE_BUTTON);
                }
                processingFragment.successBackground.setBackgroundColor(themeResolver2.getColor(ScreenStyleKey.SUCCESS_SCREEN_BACKGROUND, processingFragment.getResources()));
                themeResolver2.applyImage(processingFragment.successImage, processingFragment.getResources(), ScreenComponent.SUCCESS_SCREEN_IMAGE);
                return;
        }
    }

    /**
     * Handles a finished Task according to kind; kinds 16, 17 and 18 act without looking at
     * whether the task succeeded.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int type = this.kind;
        Object target = this.payload;
        switch (type) {
            case 2:
                SessionController sessionController = (SessionController) target;
                // Kind 2 answers the channel result with true when GPS or network location is
                // usable, e.g. GPS false and network true gives true, and null flags give false. A
                // failed task or a null response calls fail instead.
                if (!task.isSuccessful()) {
                    sessionController.fail();
                    return;
                }
                SettingsResponse settingsResponse = (SettingsResponse) task.getResult();
                if (settingsResponse != null) {
                    SettingsFlags settingsFlags = ((SettingsResultPayload) settingsResponse.payload).locationSettingsStates;
                    boolean locationUsable = settingsFlags != null && settingsFlags.gpsUsable;
                    boolean networkUsable = settingsFlags != null && settingsFlags.networkLocationUsable;
                    ((MethodChannel.Result) sessionController.owner).success(Boolean.valueOf(locationUsable || networkUsable));
                    return;
                }
                sessionController.fail();
                return;
            case 16:
                IntentHandler.finish((Intent) target);
                return;
            case 17:
                // The holder's task source is given a null result whether the observed task
                // succeeded or failed.
                TaskCompletionHolder taskCompletionHolder = (TaskCompletionHolder) target;
                taskCompletionHolder.taskSource.trySetResult(null);
                return;
            case 18:
                ((ScheduledFuture) target).cancel(false);
                return;
            default:
                // The default kind forwards the result or the exception as it is, and the payload
                // must actually be a ResultForwarder for these casts.
                PendingResultCallback pendingResultCallback = (PendingResultCallback) target;
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    ((ResultForwarder) pendingResultCallback).success(result);
                    return;
                }
                Exception exception = task.getException();
                ((ResultForwarder) pendingResultCallback).error(exception);
                return;
        }
    }

    /**
     * Logs a fixed message and, when a callback is present, reports errorWhileAcquiringPosition; a
     * null callback gets only the log line.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        LocationCallback locationCallback = (LocationCallback) this.payload;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        if (locationCallback != null) {
            locationCallback.onError(LocationErrorCode.errorWhileAcquiringPosition);
        }
    }

    /**
     * Kind 3 hands the location to the consumer. Any other kind treats a successful settings check
     * as the signal to start updates with the updater's stored request, and it doesn't inspect the
     * response.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        int type = this.kind;
        Object target = this.payload;
        switch (type) {
            case 3:
                ((LocationConsumer) target).accept((Location) value);
                return;
            default:
                LocationUpdater locationUpdater = (LocationUpdater) target;
                SettingsResponse settingsResponse = (SettingsResponse) value;
                locationUpdater.startUpdates(locationUpdater.locationRequest);
                return;
        }
    }

    /**
     * Turns the Bundle from a registration request into a string or an IOException, checking
     * registration_id, then unregistered, then error. An error of RST becomes INSTANCE_ID_RESET
     * and any other error text becomes the message. A null bundle, or one with none of these keys,
     * becomes SERVICE_NOT_AVAILABLE.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {
        ((FaceResultBitmap) this.payload).getClass();
        // getResult(IOException.class) rethrows an IOException failure of the task directly, while
        // other failures arrive wrapped in RuntimeExecutionException.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string3 != null) {
                throw new IOException(string3);
            }
            // The new Throwable only adds a stack trace to the warning, showing where the
            // unexpected bundle was seen.
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through without being
        // wrapped, and the method never returns normally.
        throw (T) thrown;
    }
}
