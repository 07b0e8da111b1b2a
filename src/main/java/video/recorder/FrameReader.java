/*
 * Runnable that works in one of two modes, chosen by the constructor used. The one-argument form
 * drains camera frames written to disk: it takes file paths from the recorder's path queue,
 * recovers timestamp, orientation and mirror flag from each file name, loads and deletes the file,
 * and puts a FrameData on the recorder's frame queue. The two-argument form runs once after
 * encoding ends and either uploads the finished video or stores its path in the activity's view
 * cache. Both modes share state only through the VideoRecorder fields they read and write.
 */
package video.recorder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.liveness.LivenessActivity;

import recording.PendingEncode;

import logging.AppLogger;

import mapping.ApiMapper;

public final class FrameReader implements Runnable {
    // 0: notify that encoding has finished, otherwise: read stored frames into the encoder queue
    public final int mode;
    public final VideoRecorder recorder;
    /**
     * Consecutive empty 200 ms polls in read mode; reset to 0 whenever a path arrives.
     */
    public int idleCount;

    /**
     * Read mode: run() loops over framePathQueue until it stays empty.
     */
    public FrameReader(VideoRecorder recorder) {
        mode = 1;
        this.recorder = recorder;
        idleCount = 0;
    }

    @Override
    public final void run() {
        VideoRecorder recorder = this.recorder;
        switch (mode) {
            case 0: {
                AppLogger.debug("Notify encoder finished");
                // With no pending encode the notify does nothing.
                PendingEncode pending = recorder.pendingEncode;
                if (pending != null) {
                    String path2 = recorder.outputPath;
                    LivenessActivity act = (LivenessActivity) pending.activity;
                    String key = (String) pending.key;
                    AppLogger.debug("Encoding finished, output file: " + path2);
                    String id = (String) act.viewCache.get(key);
                    // Uploads at once when recording is enabled or the cache already maps the key
                    // to itself; otherwise it stores the output path under that key instead of
                    // uploading.
                    if (act.isVideoRecordingEnabled() || (id != null && id.equals(key))) {
                        act.uploadLivenessVideo(pending.result, path2);
                    } else {
                        AppLogger.debug("Put video to queue");
                        act.viewCache.put(key, path2);
                    }
                    // Clearing it makes a repeated notify for the same recording do nothing.
                    recorder.pendingEncode = null;
                }
                return;
            }
            default:
                while (true) {
                    String framePath;
                    long timestamp;
                    try {
                        AppLogger.debug("Poll new frame for read");
                        // Waits at most 200 ms; an interrupt is treated like an empty poll.
                        framePath = (String) recorder.framePathQueue.poll(200L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        AppLogger.error();
                        framePath = null;
                    }
                    AppLogger.debug("New frame has polled for read");
                    if (framePath == null) {
                        int i2 = idleCount;
                        idleCount = i2 + 1;
                        // i2 is the count before this poll, so the loop ends on the seventh empty
                        // poll in a row, about 1.4 s idle: counts 0 through 5 continue and 6
                        // returns.
                        if (i2 > 5) {
                            AppLogger.debug("Finish frameReadRunnable");
                            return;
                        }
                    } else {
                        idleCount = 0;
                        // Example: a path ending in Live_1200_1_false.nv21 gives tokens [1200, 1,
                        // false], meaning timestamp 1200, orientation 1 and not mirrored.
                        String[] parts = framePath.split("/");
                        String fileName = parts[parts.length - 1];
                        String[] tokens = fileName.replace("Live_", "").replace(".nv21", "").split("_");
                        FrameData frame = new FrameData();
                        frame.orientation = Integer.parseInt(tokens[1]);
                        frame.mirrored = Boolean.parseBoolean(tokens[2]);
                        frame.width = recorder.frameWidth;
                        frame.height = recorder.frameHeight;
                        frame.colorFormat = recorder.colorFormat;
                        // A path with no stored timestamp gets 0, which encodeFrame turns into a
                        // 33333 µs step.
                        Long ts = (Long) recorder.frameTimestamps.get(framePath);
                        frame.timestampMs = ts != null ? ts : 0L;
                        try {
                            timestamp = Long.parseLong(tokens[0]);
                        } catch (NumberFormatException e2) {
                            // A non-numeric timestamp drops this path without reading or deleting
                            // its file.
                            continue;
                        }
                        // Frames must come in non-decreasing timestamp order: an equal timestamp
                        // is accepted, while an older one is skipped and its file left in place.
                        // lastFrameTime starts at -1, so any non-negative first timestamp passes.
                        if (timestamp < recorder.lastFrameTime) {
                            AppLogger.debug("skip frame: " + framePath);
                        } else {
                            recorder.lastFrameTime = timestamp;
                            AppLogger.debug("read stored frame: " + framePath);
                            frame.data = ApiMapper.readBytes(new File(framePath));
                            // Once its bytes are in memory the file is deleted, so from here on
                            // the frame exists only in the queued FrameData.
                            new File(framePath).delete();
                            try {
                                // Blocks while the 15-slot frame queue is full, holding reading
                                // back until a consumer takes frames; an interrupt is logged and
                                // the frame is still counted.
                                recorder.frameQueue.put(frame);
                            } catch (InterruptedException e3) {
                                AppLogger.error();
                            }
                            recorder.queuedCount++;
                            AppLogger.debug("read stored frame: added to queue, count = " + recorder.queuedCount);
                        }
                    }
                }
        }
    }

    /**
     * Notify mode: run() handles the finished output once and returns.
     */
    public FrameReader(VideoRecorder recorder, int idleCount) {
        mode = 0;
        this.recorder = recorder;
        this.idleCount = idleCount;
    }
}
