/*
 * Creating one sets ApiMapper.session lazily under the ApiMapper class lock, so threads racing
 * through here create only one EngineSession.
 */
package detector;

import android.content.Context;

import app.engine.EngineSession;

import mapping.ApiMapper;

/**
 * Opens the native detection core once per process.
 */
public final class DetectorHelper {
    public DetectorHelper(Context context) {
        synchronized (ApiMapper.class) {
            if (ApiMapper.session == null) {
                ApiMapper.session = new EngineSession();
            }
        }
    }
}
