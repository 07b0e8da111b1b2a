// Stand-in for android-maps-utils' ViewModifier: runs the latest pending render on the main thread.
package overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class OverlayHandler extends Handler {
    public final OverlayController controller;
    public OverlayState pendingState;

    public OverlayHandler(OverlayController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        OverlayState state;
        synchronized (this) {
            state = pendingState;
            pendingState = null;
        }
        if (state != null) {
            // Runs inline on the main thread; ViewModifier starts a new thread for each task.
            state.run();
        }
    }
}
