/*
 * A single process-wide instance, built eagerly. The plugin writes its public fields directly; the
 * screens read them and observe the LiveData in StateHolder. The API client is the only field
 * behind a getter and setter.
 */
package app.liveness;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;

import app.theme.ThemeResolver;
import callbacks.DetectionSink;
import callbacks.ErrorSink;
import callbacks.ResultHandler;
import client.ApiClient;
import lantato.JsonWrapper;
import logging.AppLogger;

/**
 * The face SDK's one instance: what the Flutter plugin sets (service URL, request options, texts,
 * the receivers of a session's results) and what the capture screens read and observe.
 */
public final class AppServices {

    /**
     * Built when the class loads, so getInstance never returns null and never builds a second
     * instance.
     */
    private static final AppServices INSTANCE = new AppServices();

    /** The face service's base URL; null leaves the screens on their default. */
    public String serviceUrl;

    /** Request options (lantato.JsonWrapper): their keys go out as request headers. */
    public Reference requestWrapperRef;

    /** Texts (lantato.JsonWrapper) keyed by string resource name, overriding the SDK's own. */
    public Reference presenterRef;

    /** The lantato.VideoEncoderCompletion that reports an uploaded video. */
    public Reference jsonSourceRef;

    /** The face capture's result receiver (a lantato.ResultCallback). */
    public DetectionSink callback;

    /** The liveness check's result receiver and its state receiver. */
    public ErrorSink resultCallback;
    public ResultHandler notificationCallback;

    /** True while a capture or liveness screen serves a Dart call. */
    public boolean active;

    /** The configuration of the running session. */
    public Object sessionData;

    /**
     * Null until setApiClient is called; the getter returns whatever was set, including null.
     */
    private ApiClient apiClient;
    /**
     * Final and built with the instance, so every screen shares one set of LiveData.
     */
    private final StateHolder controller = new StateHolder();

    public static AppServices getInstance() {
        return INSTANCE;
    }

    /** The face service client for persons, groups, search, detect and match; set by the plugin. */
    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public StateHolder getController() {
        return controller;
    }

    /** The text of resId, or the one the texts dictionary gives under its resource name. */
    public static String getLocalizedString(Context context, JsonWrapper texts, int resId) {
        // Both the wrapper and its json are checked, so a missing dictionary falls back to the
        // app's own resource.
        if (texts != null && texts.json != null) {
            // The key is the resource entry name: for R.string.livenessRetry_text_subject it is
            // livenessRetry_text_subject. The null default makes an absent key fall through.
            String text = texts.json.optString(context.getResources().getResourceEntryName(resId), null);
            if (text != null) return text;
        }
        return context.getString(resId);
    }

    /**
     * Only logs the activity's simple class name; it does not finish or otherwise change the
     * activity.
     */
    public void notifyBackPressed(Activity activity) {
        AppLogger.debug("Back pressed in " + activity.getClass().getSimpleName());
    }

    /** What the screens observe: their look, their customization layer and the processing spinner. */
    public static final class StateHolder {
        /**
         * The theme and the processing flag are reached through getters, while statusData is a
         * public field.
         */
        private final MutableLiveData<ThemeResolver> uiStateData = new MutableLiveData<>();
        /** The customization layer (an org.json.JSONObject); null shows none. */
        public final MutableLiveData<Object> statusData = new MutableLiveData<>();
        /**
         * This value is never set here, so its observers get nothing until it is first set.
         */
        private final MutableLiveData<Boolean> processingState = new MutableLiveData<>();

        StateHolder() {
            // The theme is seeded with a default ThemeResolver, so an observer gets a theme as
            // soon as it becomes active. MutableLiveData.setValue must run on the main thread, so
            // the first use of AppServices must happen there too.
            uiStateData.setValue(new ThemeResolver());
        }

        public MutableLiveData<ThemeResolver> getUiStateData() {
            return uiStateData;
        }

        public MutableLiveData<Boolean> getProcessingState() {
            return processingState;
        }
    }
}
