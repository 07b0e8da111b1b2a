/*
 * A header map filled once in its constructor, marking the body as raw bytes.
 */
package app.liveness2;

import java.util.HashMap;

/** The headers of a liveness package upload: its binary type and the key the core made for it. */
public final class LivenessHeaders extends HashMap<String, String> {
    public LivenessHeaders(String key) {
        put("Content-Type", "application/octet-stream");
        // With a null key, only the content type is sent.
        if (key != null) {
            put("X-Package-Key", key);
        }
    }
}
