/*
 * Runnable that hands one engine result to the FaceDetectionCore's listener, choosing the callback
 * by mode. Mode 0 calls onMessage, mode 1 calls onEvent, and any other value calls onData with the
 * first label. Each branch casts response.data to a byte array and passes the frame id as the key.
 */
package app.liveness2;

import engine.EngineResult;

// Forwards a processed result to the detection listener
public final class MediaUploadTask extends Object implements Runnable {
    public final int mode;
    public final EngineResult response;
    public final FrameData request;
    public final FaceDetectionCore module;

    /**
     * This constructor fixes mode 2, so run takes the onData branch and request.labels must hold at
     * least one entry.
     */
    public MediaUploadTask(EngineResult response, FrameData request, FaceDetectionCore module) {
        this.mode = 2;
        this.module = module;
        this.request = request;
        this.response = response;
    }

    /**
     * The mode is explicit here; any value other than 0 or 1 acts like the three-argument
     * constructor's mode 2.
     */
    public MediaUploadTask(FaceDetectionCore module, EngineResult response, FrameData request, int mode) {
        this.mode = mode;
        this.module = module;
        this.response = response;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // onMessage
                this.module.getClass();
                // Data that is not a byte array throws ClassCastException before the listener is
                // reached.
                byte[] data = (byte[]) this.response.data;
                String key = this.request.frameId;
                this.module.listener.onMessage(key, data);
                break;
            case 1:
                // onEvent
                this.module.getClass();
                byte[] timeoutData = (byte[]) this.response.data;
                String timeoutKey = this.request.frameId;
                this.module.listener.onEvent(timeoutKey, timeoutData);
                break;
            default:
                // onData (the best frame is request.labels[0])
                this.module.getClass();
                // Empty labels throw ArrayIndexOutOfBoundsException here, before onData.
                String image = this.request.labels[0];
                byte[] resultData = (byte[]) this.response.data;
                String resultKey = this.request.frameId;
                this.module.listener.onData(image, resultKey, resultData);
                break;
        }
    }
}
