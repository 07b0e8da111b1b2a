/*
 * Runnable that calls onComplete on its listener, for posting to a Handler. Modes 0, 1, 2 and any
 * other value all make that same call.
 */
package app.liveness2;

public final class ListenerNotifier implements Runnable {
    public final int mode;
    public final DetectionListener listener;

    /**
     * listener is not checked for null here, so a null listener fails only when run is called.
     */
    public ListenerNotifier(DetectionListener detectionListener, int mode) {
        this.mode = mode;
        this.listener = detectionListener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DetectionListener detectionListener = this.listener;
        switch (mode) {
            case 0:
                detectionListener.onComplete();
                return;
            case 1:
                detectionListener.onComplete();
                return;
            case 2:
                detectionListener.onComplete();
                return;
            default:
                detectionListener.onComplete();
                return;
        }
    }
}
