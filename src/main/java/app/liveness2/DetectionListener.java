package app.liveness2;

/**
 * Receives detection callbacks; DetectorTask delivers onComplete through a ListenerNotifier posted
 * on mainHandler.
 */
public interface DetectionListener {
    void onComplete();

    void onEvent(String bytes, byte[] jsonData);

    void onFrame(byte[] jpegData, int frameCounter);

    void onMessage(String message, byte[] headerBytes);

    void onData(String type, String rawJson, byte[] frameData);
}
