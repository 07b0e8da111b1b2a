/*
 * Exception whose reason is either a SessionError or a CoreError, chosen by category: category 0
 * casts reason to SessionError and every other category casts it to CoreError.
 */
package face.errors;

import app.capture.CoreError;
import app.capture.SessionError;

public final class ModuleException extends Exception {
    public final int category;
    public final Enum reason;

    /**
     * The reason must match the category, or the cast in getMessage throws ClassCastException. No
     * message is passed to Exception, so super.getMessage() is always null here.
     */
    public ModuleException(Enum reason, int category) {
        this.category = category;
        this.reason = reason;
    }

    @Override
    public String getMessage(){
        switch (category){
            case 0: switch((SessionError) reason){
                        case CONTEXT_IS_NULL: return "Context is null.";
                        case IN_PROGRESS_ALREADY: return "In process already.";
                        case CANCEL: return "Cancelled by user.";
                        case TIMEOUT: return "Timeout";
                        case CAMERA_NO_PERMISSION: return "Application does not have camera permission.";
                        case CAMERA_NOT_AVAILABLE: return "Device has no available camera.";
                        case NOT_INITIALIZED: return "FaceSDK Core is not initialized";
                    }
                    // Unlisted SessionError values break out to the final return and yield null,
                    // rather than falling into the CoreError branch.
                    break;
            default: switch((CoreError) reason){
                        case CONTEXT_IS_NULL: return "Context is null.";
                        case IN_PROGRESS_ALREADY: return "In process already.";
                        case MISSING_CORE: return "FaceSDK core is missing";
                        case INTERNAL_CORE_ERROR: return "FaceSDK internal error";
                    }
        }
        return super.getMessage();
    }
}
