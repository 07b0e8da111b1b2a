/*
 * Entry point for liveness calls against baseUrl. startLiveness, uploadLivenessImage and
 * processAsync each build a RequestConfig from the current options and the shared trackingConfig,
 * then run one task off the calling thread. startLiveness always posts its result through a
 * main-looper Handler. The other two use the caller's looper when the calling thread has one and
 * fall back to the main looper otherwise. trackingConfig is a single instance handed to every
 * request this controller builds.
 */
package app.liveness2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantato.JsonWrapper;
import app.liveness.LivenessApiCallback;
import app.api.ApiCall;
import app.api.ApiTask;
import transport.TransportSettings;

/**
 * Each call builds its own request config and single-thread executor, which is shut down once its
 * task ends; config and trackingConfig are read at call time, so later changes affect only later
 * calls.
 */
public final class LivenessController {

    public LivenessApiCallback livenessDetector;
    public LivenessApiCallback faceDetector;
    public JsonWrapper config;
    public final String baseUrl;
    public final TransportSettings trackingConfig;

    public LivenessController(String baseUrl) {
        this.baseUrl = baseUrl;
        this.trackingConfig = new TransportSettings();
    }

    public final void startLiveness(int brightness, int battery, String tag) {
        RequestConfig config = new RequestConfig(this.baseUrl);
        JsonWrapper currentConfig = this.config;
        // When config is unset, options keeps RequestConfig's default of null.
        if (currentConfig != null) {
            config.options = currentConfig;
        }
        config.networkConfig = this.trackingConfig;
        // LivenessRequest ignores the int argument, so this builds a mode 0 request.
        LivenessRequest request = new LivenessRequest(config, 0);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StartLivenessTask(this, request, tag, brightness, battery, mainHandler));
        // shutdown lets the queued task run to the end but refuses further work, so the thread
        // ends with that task.
        executor.shutdown();
    }

    public final void uploadLivenessImage(Context context, String imageBase64, byte[] payload, String packageKey, String transactionId, String startTag) {
        RequestConfig config = new RequestConfig(this.baseUrl);
        JsonWrapper currentConfig = this.config;
        if (currentConfig != null) {
            config.options = currentConfig;
        }
        config.networkConfig = this.trackingConfig;
        LivenessRequest request = new LivenessRequest(config, 0);
        // myLooper is null on a thread without a looper, such as a plain worker thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Handler handler = new Handler(looper);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new UploadLivenessTask(this, imageBase64, request, context, transactionId, payload, packageKey, startTag, handler));
        executor.shutdown();
    }

    public final void processAsync(ApiCall transport, ResultCallback callback) {
        RequestConfig config = new RequestConfig(this.baseUrl);
        JsonWrapper currentConfig = this.config;
        if (currentConfig != null) {
            config.options = currentConfig;
        }
        config.networkConfig = this.trackingConfig;
        // This path parses through ResultParser instead of LivenessRequest.
        ResultParser parser = new ResultParser(config);
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        Handler handler = new Handler(looper);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ApiTask(parser, transport, handler, callback, 1));
        executor.shutdown();
    }

}
