package app.liveness2;

/**
 * Callbacks a detection run reports to: completion, plus events, frames, messages and data, each
 * tagged with a string key.
 */
public interface DetectionListener {
    void onComplete();

    void onEvent(String key, byte[] data);

    void onFrame(byte[] stageData, int targetSector);

    void onMessage(String key, byte[] data);

    void onData(String image, String key, byte[] data);
}
