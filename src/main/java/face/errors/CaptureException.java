/*
 * Capture failure exception keyed by an SdkError, whose getMessage replaces most errors with fixed
 * text; an optional NativeException is kept in a public field.
 */
package face.errors;

import app.capture.SdkError;

public final class CaptureException extends Exception {
    public final SdkError captureError;
    /**
     * Only the three-argument constructor sets this public, mutable field. It is a separate field
     * from Throwable's own cause, which no constructor here sets, so getCause() returns null.
     */
    public NativeException cause;

    public CaptureException(SdkError captureError){
        this.captureError = captureError;
    }

    @Override
    public String getMessage() {
        // Listed errors use fixed text; only API_CALL_FAILED appends the constructor
        // message. Other errors return that message, which is null for the single-argument
        // constructor.
        switch(captureError){
            case CONTEXT_IS_NULL: return "Context is null.";
            case IN_PROGRESS_ALREADY: return "In process already.";
            case ZOOM_NOT_SUPPORTED: return "Zoom is not supported by camera.";
            case NO_LICENSE: return "Service is missing a valid licence.";
            case CANCELLED: return "Cancelled by user.";
            case PROCESSING_TIMEOUT: return "Face capture processing timeout.";
            // With the single-argument constructor the appended message is null, so this text ends
            // with the word null.
            case API_CALL_FAILED: return "Face API Service call failed: " + super.getMessage();
            case PROCESSING_FAILED: return "Liveness check failed.";
            case CAMERA_NO_PERMISSION: return "Application does not have camera permission.";
            case CAMERA_NOT_AVAILABLE: return "Device has no available camera.";
            case NOT_INITIALIZED: return "FaceSDK Core is not initialized";
        }
        return super.getMessage();
    }

    public CaptureException(SdkError captureError, String message){
        super(message);
        this.captureError = captureError;
    }

    public CaptureException(SdkError captureError, String message, NativeException cause){
        this(captureError, message);
        this.cause = cause;
    }
}
