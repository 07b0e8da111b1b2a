/*
 * Writes one frame's bytes to its file on whichever thread runs it, then hands the file path to
 * the recorder's reader side. Whatever happens, the thread drops itself from the recorder's
 * writerThreads, and the encode loop waits for that set to be empty before it finishes.
 */
package app.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.AppLogger;

import video.recorder.VideoRecorder;

/**
 * Writes one recorded frame to its file on its own thread, then queues the path for the frame
 * reader.
 */
public final class FrameFileWriter implements Runnable {
    public final VideoRecorder recorder;
    public final byte[] data;
    public final File file;
    public final long elapsedMs;

    public FrameFileWriter(VideoRecorder recorder, byte[] data, File file, long elapsedMs) {
        this.recorder = recorder;
        this.data = data;
        this.file = file;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        try (FileOutputStream out = new FileOutputStream(this.file)) {
            out.write(this.data);
            // The time goes in before the path is queued, so whoever takes the path can already
            // look its time up.
            this.recorder.frameTimestamps.put(this.file.getPath(), this.elapsedMs);
            this.recorder.framePathQueue.put(this.file.getPath());
        } catch (IOException | InterruptedException e) {
            AppLogger.error(e.getMessage());
        } finally {
            this.recorder.writerThreads.remove(Thread.currentThread());
        }
    }
}
