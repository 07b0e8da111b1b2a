// Stand-in for the main-thread Handler.Callback of Material's SnackbarManager.
package app.callback;

import android.os.Handler;
import android.os.Message;

public final class MainHandlerCallback implements Handler.Callback {
    public MainHandlerCallback(Object owner, int kind) {
    }

    /** The manager posts no messages of its own here, so each one is left to the handler. */
    @Override
    public boolean handleMessage(Message message) {
        // Material's SnackbarManager handles its timeout message here and returns true; this stub
        // handles none.
        return false;
    }
}
