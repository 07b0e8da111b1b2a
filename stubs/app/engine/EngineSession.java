// Stand-in for the face SDK's native detection core (a JNI library): one capture session at a time,
// driven by JSON commands and NV21 frames. Its answers are computed from the frames it is given.
package app.engine;

import engine.EngineResult;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * process(cmd, json, data): 2 starts a session from {"config": {...}} and answers the two ovals; 1 takes
 * one NV21 frame; 3 aborts. Status 1 is a taken command, 2 the move to the near stage, 3 the end with
 * the best frame and the package, 4 the timeout with the package, 0 a command without a session or
 * with bad input. A face is the part of the frame that stands out from its border; it is still while
 * the frame barely changes. Holding it still in the middle ends the normal stage; a liveness session
 * (one with a service config) then needs it nearer, held still again. The config may set numSectors
 * (8) and normalTimeoutMs (10000), the time a session may take.
 */
public final class EngineSession {
    static final int GRID = 32;
    static final int STILL_FRAMES = 5;
    static final float MAX_MOTION = 3.0F;
    static final float NEAR_GROWTH = 1.3F;

    private boolean started;
    private String transactionId;
    private int width;
    private int height;
    private int steps;
    private int numSectors;
    private long timeoutMs;
    private long startTime;
    private int stage;
    private int frames;
    private int stillCount;
    private float[] previous;
    private JSONArray stages;
    private float firstFaceSize;
    private byte[] best;
    private float bestSharpness;

    public synchronized EngineResult process(int command, String json, byte[] data) {
        EngineResult result = new EngineResult();
        try {
            if (command == 2) {
                JSONObject request = new JSONObject(json);
                transactionId = request.optString("transactionId", null);
                start(request.getJSONObject("config"), result);
            } else if (started && command == 1 && data != null && data.length == width * height * 3 / 2) {
                frame(data, result);
            } else if (started && command == 3) {
                finish(result, 1, "aborted");
            }
        } catch (JSONException e) {
            result.statusCode = 0;
        }
        return result;
    }

    private void start(JSONObject config, EngineResult result) throws JSONException {
        width = config.getInt("frameWidth");
        height = config.getInt("frameHeight");
        // A session without the service's config is a plain face capture: one stage.
        steps = config.optInt("scenario") == 1 ? 1 : 2;
        numSectors = config.optInt("numSectors", 8);
        timeoutMs = config.optLong("normalTimeoutMs", 10000L);
        startTime = System.currentTimeMillis();
        stage = 0;
        frames = 0;
        stillCount = 0;
        previous = null;
        stages = new JSONArray();
        best = null;
        started = true;
        // Ovals are in the screen's upright frame: a quarter-turned sensor swaps the sides.
        int angle = Math.abs(config.optInt("rotationAngle"));
        int w = angle == 90 ? height : width;
        int h = angle == 90 ? width : height;
        JSONArray ovals = new JSONArray().put(oval(w, h, 0.30F, 0.22F)).put(oval(w, h, 0.40F, 0.30F));
        result.reply = new JSONObject().put("ovals", ovals).put("numSectors", numSectors)
                .put("numSteps", steps).toString();
        result.statusCode = 1;
    }

    private static JSONObject oval(int w, int h, float axisX, float axisY) throws JSONException {
        return new JSONObject().put("axisX", (int) (w * axisX)).put("axisY", (int) (h * axisY))
                .put("center", new JSONObject().put("x", w / 2).put("y", h / 2));
    }

    private void frame(byte[] nv21, EngineResult result) throws JSONException {
        frames++;
        float[] grid = new float[GRID * GRID];
        int cellW = width / GRID;
        int cellH = height / GRID;
        for (int gy = 0; gy < GRID; gy++) {
            for (int gx = 0; gx < GRID; gx++) {
                int sum = 0;
                for (int y = gy * cellH; y < (gy + 1) * cellH; y++) {
                    for (int x = gx * cellW; x < (gx + 1) * cellW; x++) {
                        sum += nv21[y * width + x] & 0xFF;
                    }
                }
                grid[gy * GRID + gx] = (float) sum / (cellW * cellH);
            }
        }
        float border = 0;
        for (int i = 0; i < GRID; i++) {
            border += grid[i] + grid[(GRID - 1) * GRID + i] + grid[i * GRID] + grid[i * GRID + GRID - 1];
        }
        border /= 4 * GRID;
        int faceCells = 0;
        float sumX = 0;
        float sumY = 0;
        float light = 0;
        float motion = 0;
        float sharpness = 0;
        for (int i = 0; i < grid.length; i++) {
            if (Math.abs(grid[i] - border) > 40) {
                faceCells++;
                sumX += i % GRID + 0.5F;
                sumY += i / GRID + 0.5F;
                light += grid[i];
            }
            if (previous != null) {
                motion += Math.abs(grid[i] - previous[i]);
            }
            if (i % GRID != GRID - 1) {
                sharpness += Math.abs(grid[i] - grid[i + 1]);
            }
        }
        motion = previous == null ? Float.MAX_VALUE : motion / grid.length;
        previous = grid;
        float faceSize = (float) faceCells / grid.length;
        float cx = faceCells == 0 ? 0 : sumX / faceCells / GRID - 0.5F;
        float cy = faceCells == 0 ? 0 : sumY / faceCells / GRID - 0.5F;
        boolean centred = faceSize >= 0.03F && Math.abs(cx) < 0.2F && Math.abs(cy) < 0.2F;
        boolean near = stage == 0 || faceSize >= firstFaceSize * NEAR_GROWTH;
        stillCount = centred && near && motion < MAX_MOTION ? stillCount + 1 : 0;
        if (stillCount > 0 && (best == null || sharpness >= bestSharpness)) {
            best = nv21.clone();
            bestSharpness = sharpness;
        }
        JSONObject answer = new JSONObject().put("faceCount", faceCells == 0 ? 0 : 1)
                .put("confidence", (double) Math.min(1.0F, faceSize * 10));
        result.statusCode = 1;
        if (stillCount >= STILL_FRAMES) {
            stages.put(new JSONObject().put("stage", stage).put("stillFrames", stillCount)
                    .put("faceSize", (double) faceSize).put("brightness", (double) (light / faceCells))
                    .put("motion", (double) motion));
            if (stage == 0) {
                firstFaceSize = faceSize;
            }
            if (++stage == steps) {
                finish(result, 3, "passed");
                return;
            }
            stillCount = 0;
            best = null;
            result.statusCode = 2;
        } else if (System.currentTimeMillis() - startTime > timeoutMs) {
            finish(result, 4, "timeout");
            return;
        }
        if (stage > 0 && faceCells > 0) {
            // The sector the face leans towards, counted from the right going round.
            double angle = Math.toDegrees(Math.atan2(cy, cx)) + 360;
            answer.put("sectorIndex", (int) (angle / (360.0 / numSectors)) % numSectors);
        }
        result.reply = answer.toString();
    }

    /** Ends the session with the package: what each stage measured, and the best frame once all passed. */
    private void finish(EngineResult result, int status, String reason) throws JSONException {
        started = false;
        JSONObject pack = new JSONObject().put("version", 1).putOpt("transactionId", transactionId)
                .put("reason", reason).put("frames", frames)
                .put("steps", steps).put("stages", stages).put("completed", status == 3);
        String image = status == 3 && best != null ? jpegBase64(best) : null;
        if (image != null) {
            pack.put("bestFrame", image);
        }
        byte[] bytes = pack.toString().getBytes(StandardCharsets.UTF_8);
        JSONArray labels = new JSONArray();
        if (image != null) {
            labels.put(image);
        }
        result.reply = new JSONObject().put("frameId", ByteString.of(bytes).sha256().hex()).put("labels", labels).toString();
        result.data = bytes;
        result.statusCode = status;
    }

    private String jpegBase64(byte[] nv21) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                int chroma = frameSize + (y / 2) * width + (x & ~1);
                int v = (nv21[chroma] & 0xFF) - 128;
                int u = (nv21[chroma + 1] & 0xFF) - 128;
                int r = clamp(luma + 1.402F * v);
                int g = clamp(luma - 0.344F * u - 0.714F * v);
                int b = clamp(luma + 1.772F * u);
                image.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            return null;
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
