/*
 * Encodes a stream of camera frames into an H.264 MP4 file with MediaCodec and MediaMuxer. The
 * constructor prepares the output path, a temp folder under the app's files directory and the
 * bounded path and frame queues that FrameReader fills. It also picks the first AVC encoder and
 * its first color format numbered 19 to 39. encodeFrame reorients each NV21 frame, converts its
 * chroma to the encoder's layout and queues it with a growing presentation time. It then calls
 * drainEncoder until encodedCount catches up with inputCount, and drainEncoder writes output to
 * the muxer once the output format is known. encodeFrame needs isRunning set and the encoder,
 * bufferInfo and muxer created beforehand.
 */
package video.recorder;

import android.graphics.ImageFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import app.liveness.LivenessActivity;

import common.DelayedTask;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import recording.PendingEncode;

import logging.AppLogger;

public final class VideoRecorder {

    private static final String MIME_TYPE = "video/avc";

    public final CopyOnWriteArrayList writerThreads = new CopyOnWriteArrayList();
    public final Handler mainHandler;
    public Thread encodeThread;
    /**
     * Paths of frame files waiting to be read, bounded at 15 so producers block when it is full.
     */
    public final ArrayBlockingQueue framePathQueue;
    /**
     * Frames waiting for encoding, also bounded at 15.
     */
    public final ArrayBlockingQueue frameQueue;
    /**
     * Maps a frame file path to the millisecond value copied into FrameData.timestampMs.
     */
    public final HashMap frameTimestamps;
    public int stopReason;
    public int skippedFrames;
    public final DelayedTask encodeTask;
    public final String tempDir;
    public final List pendingFrames;
    public final boolean keepFrames;
    public String outputPath;
    public MediaCodec encoder;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaMuxer muxer;
    public int trackIndex;
    /**
     * Inputs queued to the encoder; encodeFrame keeps draining until encodedCount reaches this.
     */
    public int inputCount;
    public int encodedCount;
    public int dropCount;
    /**
     * Set on the first output format change; until then encoded samples are released without being
     * written.
     */
    public boolean muxerStarted;
    // True once the session has started the encoder; encodeFrame takes frames only then.
    public boolean isRunning;
    /**
     * Frames FrameReader has put on frameQueue.
     */
    public int queuedCount;

    public long startTimeMs;
    public boolean stopPending;
    public int frameWidth;
    public int frameHeight;
    public final MediaCodecInfo encoderInfo;
    public int colorFormat;
    /**
     * Counts format-change events so that only the first one starts the muxer, while later ones
     * still add a track.
     */
    public int formatChangeCount;
    public int frameIndex;
    /**
     * Timestamp in microseconds for the next input buffer, advanced after each queued frame.
     */
    public long presentationTimeUs;
    /**
     * Newest file-name timestamp accepted by FrameReader; -1 until the first frame.
     */
    public long lastFrameTime;
    public int usedMemory;
    public int freeMemory;
    public PendingEncode pendingEncode;
    // 0 new, 1 recording, 2 stopped for lack of memory, 3 finishing, 4 done
    public int state;
    // The encoded size; swapRotation makes the encoder take it turned a quarter.
    public int scaledWidth;
    public int scaledHeight;
    public boolean swapRotation;


    /**
     * Sets up paths, queues and the encoder choice only: the codec, bufferInfo and muxer are not
     * created here, and isRunning stays false.
     */
    public VideoRecorder(LivenessActivity context, String outputFolder, boolean enableFrameCapture) {
        mainHandler = new Handler(Looper.getMainLooper());
        startTimeMs = 0L;
        inputCount = 0;
        dropCount = 0;
        frameIndex = 0;
        lastFrameTime = -1L;
        outputPath = null;

        // Frame queue creation
        framePathQueue = new ArrayBlockingQueue(15, true);
        frameQueue = new ArrayBlockingQueue(15, true);
        frameTimestamps = new HashMap();
        stopReason = 0;
        skippedFrames = 0;
        encodeTask = new DelayedTask(this, 22);


        // Folder creation
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss-SSS", Locale.getDefault());
        File outputDir = new File(outputFolder);
        outputDir.mkdirs();

        // Temp frames go under the app's files directory, in a folder named after the output
        // folder plus a VideoFrames folder stamped with the construction time in milliseconds.
        File tempDir = new File(context.getFilesDir(), outputDir.getName() + "/TEMP/VideoFrames_" + System.currentTimeMillis());
        if (!tempDir.exists()) tempDir.mkdirs();

        this.tempDir = tempDir.getPath();
        pendingFrames = Collections.synchronizedList(new CopyOnWriteArrayList());
        keepFrames = enableFrameCapture;


        // Set output file
        File outputFile = new File(outputDir, "recording_" + sdf.format(new Date(System.currentTimeMillis())) + ".mp4");
        this.outputPath = outputFile.getPath();
        muxerStarted = false;
        isRunning = false;
        queuedCount = 0;
        formatChangeCount = 0;
        stopPending = false;
        presentationTimeUs = 0L;

        // Find the first AVC encoder and a supported color format
        MediaCodecInfo selectedEncoder = null;
        int encoderCount = MediaCodecList.getCodecCount();

        // Takes the first codec that is an encoder and lists video/avc, compared ignoring case;
        // the labelled break leaves both loops at once.
        search:
        for (int i = 0; i < encoderCount; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (codecInfo.isEncoder()) {
                for (String type : codecInfo.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(MIME_TYPE)) {
                        selectedEncoder = codecInfo;
                        break search;
                    }
                }
            }
        }

        encoderInfo = selectedEncoder;
        int selectedColorFormat = 0;
        // Picks the first advertised color format from 19 to 39, and the switch only logs known
        // names. If none falls in range, colorFormat stays 0 and encodeFrame passes the reoriented
        // bytes through without chroma conversion.
        if (encoderInfo != null) {
            MediaCodecInfo.CodecCapabilities caps =
                    encoderInfo.getCapabilitiesForType(MIME_TYPE);

            for (int i = 0; i < caps.colorFormats.length; i++) {
                int fmt = caps.colorFormats[i];
                if (fmt >= 19 && fmt <= 39 &&
                        fmt >= 0) {

                    selectedColorFormat = fmt;


                    switch (selectedColorFormat) {
                        case CodecCapabilities.COLOR_FormatYUV420Planar:
                            AppLogger.debug("COLOR_FormatYUV420Planar");
                            break;

                        case CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                            AppLogger.debug("COLOR_FormatYUV420PackedPlanar");
                            break;

                        case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                            AppLogger.debug("COLOR_FormatYUV420SemiPlanar");
                            break;

                        case CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                            AppLogger.debug("COLOR_FormatYUV420PackedSemiPlanar");
                            break;

                        case CodecCapabilities.COLOR_FormatYUV420Flexible:
                            AppLogger.debug("COLOR_FormatYUV420Flexible");
                            break;

                        default:
                            break;
                    }

                    break;
                }
            }
        } else {
            // Fallback to default
            selectedColorFormat = CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }

        this.colorFormat = selectedColorFormat;
    }

    /**
     * Handles one encoder output event per call, waiting up to 10 ms (10000 µs) for it;
     * encodeFrame calls it in a loop.
     */
    public final void drainEncoder() {
        int outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000L);
        AppLogger.debug("Video encoderStatus = " + outputBufferIndex + ", presentationTimeUs = " + bufferInfo.presentationTimeUs);

        // On INFO_OUTPUT_FORMAT_CHANGED the track must be added before the muxer starts, and
        // only the first change starts it.
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat outputFormat = encoder.getOutputFormat();
            AppLogger.debug(String.format("output format changed. video format: %s", outputFormat.toString()));
            // trackIndex is overwritten on every format change, so later samples go to the most
            // recently added track.
            trackIndex = muxer.addTrack(
                    outputFormat
            );

            if (++formatChangeCount == 1) {
                AppLogger.debug("started media muxer.");
                muxer.start();
                muxerStarted = true;
            }

        } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // Nothing was ready within the timeout; the caller's loop retries.
            AppLogger.debug("no output from video encoder available");
        } else {
            ByteBuffer encodedData = encoder.getOutputBuffer(outputBufferIndex);
            if (encodedData != null) {
                // Narrows the buffer to the valid bytes: an offset of 100 and a size of 500 expose
                // bytes 100 to 599 to the muxer.
                encodedData.position(bufferInfo.offset);
                encodedData.limit(bufferInfo.offset + bufferInfo.size);
                // Before the muxer starts, the encoded bytes are dropped, but the buffer is still
                // released and counted so that encodeFrame's wait can end.
                if (muxerStarted) {
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                }
                encoder.releaseOutputBuffer(outputBufferIndex, false);
                // Counts only released buffers, so a null buffer leaves encodedCount unchanged and
                // encodeFrame keeps draining.
                ++encodedCount;
            }
            AppLogger.debug("encoderOutputBuffer " + outputBufferIndex + " was null");
        }
    }

    /**
     * Returns a factor from the sum of usedMemory and freeMemory: over 5000 gives 4, over 3000
     * gives 2 and anything else gives 1. For example, 2000 plus 1500 is 3500 and gives 2, and
     * exactly 5000 also gives 2.
     */
    public final int getScaleFactor() {
        if (usedMemory + freeMemory > 5000)
            return 4;
        if (usedMemory + freeMemory > 3000)
            return 2;
        return 1;
    }


    /**
     * Takes one frame through reorientation, chroma conversion and encoder input, then drains
     * output; frames that arrive while isRunning is false are ignored.
     */
    public final void encodeFrame(FrameData frame) {
        if (!this.isRunning) {
            AppLogger.debug("already finished. can't add Frame");
            return;
        }


        // Waits up to 10 ms; if no input buffer is free, the frame is skipped and not counted.
        int inputBufferIndex = encoder.dequeueInputBuffer(10000L);
        if (inputBufferIndex >= 0) {

            byte[] frameData = frame.data;
            int orientation = frame.orientation;

            // Only orientations 0 and 1 change the bytes; any other value queues them in their
            // stored orientation.
            if (orientation != 0) {
                if (orientation == 1) {
                    // Orientation 1 reverses the whole luma plane and the order of chroma pairs
                    // while keeping the two bytes of each pair in place. For width 4 and height 2,
                    // luma 0..7 is copied as 7..0, and pairs (8,9),(10,11) become (10,11),(8,9).
                    int ySize = frame.width * frame.height;
                    int frameSize = ySize * 3 / 2;
                    byte[] rotated = new byte[frameSize];
                    int idx = 0;

                    for (int x = ySize - 1; x >= 0; --x) {
                        rotated[idx++] = frameData[x];
                    }

                    for (int i = frameSize - 1; i >= ySize; i -= 2) {
                        rotated[idx++] = frameData[i - 1];
                        rotated[idx++] = frameData[i];
                    }

                    frameData = rotated;
                }
            } else if (frame.mirrored) {

                // Mirrored orientation-0 frames are written column by column from the rightmost
                // column, each read top to bottom, so the result is h wide and w tall. For width 4
                // and height 2, the first output bytes are source 3 and 7.
                int w = frame.width;
                int h = frame.height;
                int ySizeX = w * h;
                int frameSizeX = ySizeX * 3 / 2;
                byte[] mirrored = new byte[frameSizeX];
                int offsetX = 0;

                for (int col = w - 1; col >= 0; --col) {
                    int srcPosX = 0;

                    for (int row = 0; row < h; row++) {
                        mirrored[offsetX++] = frameData[srcPosX + col];
                        srcPosX += w;
                    }
                }

                int uvPosX = ySizeX;

                // Chroma pairs follow the same right-to-left column walk, two luma columns at a
                // time, keeping each pair's byte order.
                for (int col = w - 1; col > 0; col -= 2) {
                    int srcUV = ySizeX;

                    for (int row = 0; row < h / 2; row++) {
                        mirrored[uvPosX++] = frameData[srcUV + col - 1];
                        mirrored[uvPosX++] = frameData[srcUV + col];
                        srcUV += w;
                    }
                }

                frameData = mirrored;
            } else {

                // Unmirrored orientation-0 frames are written column by column from the left, each
                // read bottom to top, giving an image h wide and w tall. For width 4 and height 2,
                // luma output starts with source bytes 4, 0, 5, 1.
                int w = frame.width;
                int h = frame.height;
                int ySize = w * h;
                int frameSize = ySize * 3 / 2;
                byte[] transposed = new byte[frameSize];
                int yPos = 0;

                for (int col = 0; col < w; col++) {
                    for (int row = h - 1; row >= 0; row--) {
                        transposed[yPos++] = frameData[row * w + col];
                    }
                }

                // Chroma is filled backwards from the last byte with columns taken from the right.
                // Read forwards, the pairs therefore start at the left column with rows bottom to
                // top, and each pair keeps its stored byte order.
                int uvPos = frameSize - 1;

                for (int col = w - 1; col > 0; col -= 2) {
                    for (int row = 0; row < h / 2; row++) {
                        int srcPosUV = row * w + ySize;
                        transposed[uvPos--] = frameData[srcPosUV + col];
                        transposed[uvPos--] = frameData[srcPosUV + col - 1];
                    }
                }

                frameData = transposed;
            }

            int yLength = frame.width * frame.height;
            // NV21 has 12 bits per pixel, so a 640x480 frame needs 307200 * 12 / 8 = 460800 bytes.
            int totalLength = yLength * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;

            byte[] output = new byte[totalLength];

            switch (frame.colorFormat) {
                // Planar formats get a full U plane followed by a full V plane, split from the
                // interleaved VU bytes: odd offsets go to U and even ones to V. For width 4 and
                // height 2 (yLength 8), bytes 8, 9, 10, 11 become U = 9, 11 and V = 8, 10.
                case CodecCapabilities.COLOR_FormatYUV420Planar:
                case CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                    yLength = frame.width * frame.height;
                    System.arraycopy(frameData, 0, output, 0, yLength);

                    for (int i = 0; i < yLength / 4; i++) {
                        output[yLength + i] = frameData[yLength + (i * 2) + 1]; // U
                        output[yLength + yLength / 4 + i] = frameData[yLength + (i * 2)]; // V
                    }
                    frameData = output;
                    break;

                case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                case CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                case CodecCapabilities.COLOR_FormatYUV420Flexible:
                    yLength = frame.width * frame.height;
                    System.arraycopy(frameData, 0, output, 0, yLength);

                    // swap each interleaved VU pair into UV order. The flexible format gets this
                    // layout too, the one the recorder picks when it finds no encoder.
                    for (int i = 0; i < yLength / 4; i++) {
                        int idx = yLength + (i * 2);
                        output[idx] = frameData[idx + 1];
                        output[idx + 1] = frameData[idx];
                    }
                    frameData = output;
                    break;

                // Any other format, including 0 when no format was chosen, keeps the reoriented
                // bytes as they are.
                default:
                    break;
            }

            if (frameData == null) return;
            ByteBuffer inputBuffer;

            inputBuffer = null;
            // If the codec throws while handing out the buffer, the error is logged and the frame
            // is dropped without being counted.
            try {
                inputBuffer = encoder.getInputBuffer(inputBufferIndex);
            } catch (IllegalStateException e) {

                AppLogger.error();
            }

            if (inputBuffer != null) {
                inputBuffer.clear();
                inputBuffer.put(frameData);
                // The whole array is queued at offset 0, so it must fit the codec's input buffer,
                // because put throws on overflow.
                encoder.queueInputBuffer(inputBufferIndex, 0, frameData.length, presentationTimeUs, 0);
                inputCount++;
                // The next time advances by timestampMs in microseconds, or by 33333 µs (about 30
                // fps) when it is 0; for example, 40 ms adds 40000.
                presentationTimeUs += (frame.timestampMs == 0 ? 33333L : frame.timestampMs * 1000L);
            }
        }

        // Blocks the caller until one output buffer has been released for every queued input.
        while (inputCount > encodedCount) {
            drainEncoder();
        }
    }
}
