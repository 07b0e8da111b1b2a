/*
 * Runnable that uploads a recorded video file as the whole request body, deletes the file, and may
 * report completion on the main thread. The tag number picks a name, prefixed with liveness_
 * unless omitPrefix is set. Without a transaction id the /api/liveness query carries tag, id and
 * try_id. With one, the v2 video endpoint carries transactionId and tag. Nothing happens when the
 * file is missing.
 */
package app.liveness2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Collections;

import engine.EngineResult;
import lantato.ChannelHolder;
import lantato.VideoEncoderCompletion;
import logging.AppLogger;
import mapping.ApiMapper;
import support.CompletionRunnable;

// Uploads a recorded liveness video and reports completion to the encoder callback
public final class VideoUploadTask implements Runnable {
    public final LivenessResultRequest uploader;
    public final File videoFile;
    public final int tag;
    public final boolean omitPrefix;
    public final String transactionId;
    public final String id;
    public final int tryId;

    public VideoUploadTask(LivenessResultRequest uploader, File videoFile, int tag, boolean omitPrefix, String transactionId, String id, int tryId) {
        this.uploader = uploader;
        this.videoFile = videoFile;
        this.tag = tag;
        this.omitPrefix = omitPrefix;
        this.transactionId = transactionId;
        this.id = id;
        this.tryId = tryId;
    }

    @Override
    public final void run() {
        LivenessResultRequest uploader = this.uploader;
        uploader.getClass();

        File videoFile = this.videoFile;
        if (videoFile.exists()) {
            String tagName;
            int tag = this.tag;
            // e.g. tag 2 gives timeout, or liveness_timeout with the prefix; numbers outside 0 to
            // 3 give unknown.
            if (tag == 0) {
                tagName = "default";
            } else if (tag == 1) {
                tagName = "aborted";
            } else if (tag == 2) {
                tagName = "timeout";
            } else if (tag == 3) {
                tagName = "inactive";
            } else {
                tagName = "unknown";
            }
            if (!this.omitPrefix) {
                tagName = "liveness_".concat(tagName);
            }

            String transactionId = this.transactionId;
            String url;
            if (transactionId == null) {
                url = String.format("%s%s?tag=%s&id=%s&try_id=%s", uploader.baseUrl, "/api/liveness", tagName, this.id, Integer.valueOf(this.tryId));
            } else {
                url = String.format("%s%s?transactionId=%s&tag=%s", uploader.baseUrl, "/api/v2/liveness/video", transactionId, tagName);
            }
            EngineResult response = uploader.execute("POST", url, Collections.singletonMap("Content-Type", "video/mp4"), ApiMapper.readBytes(videoFile), true);

            String body = (String) response.data;
            ApiException error = response.error;
            String errorMessage;
            if (error != null) {
                errorMessage = error.getMessage();
            } else {
                errorMessage = "null";
            }

            AppLogger.debug(String.format("Liveness video has been uploaded, response: %s | error: %s", body, errorMessage));
            // The file is deleted whether the upload succeeded or not, and delete's result is
            // ignored.
            videoFile.delete();
            VideoEncoderCompletion callback = uploader.callback;
            AppLogger.debug("videoEncoderCompletion is null: " + (callback == null));
            // Only the transaction-id path reports completion; the query-string path never calls
            // back.
            if (callback != null && transactionId != null) {
                AppLogger.debug("send IVideoEncoderCompletion callback");
                int status = response.statusCode;
                boolean success = true;
                // Any 2xx status counts as success, e.g. 204 does and 304 does not.
                if (status < 200 || status >= 300) {
                    success = false;
                }

                ChannelHolder channel = callback.channel;
                // With no target the completion is dropped; otherwise it is posted to the main
                // looper.
                if (channel.target != null) {
                    (new Handler(Looper.getMainLooper())).post(new CompletionRunnable(channel, transactionId, success));
                }
            }
        }
    }
}
