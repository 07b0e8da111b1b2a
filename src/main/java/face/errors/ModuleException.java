package face.errors;

import app.capture.CoreError;
import app.capture.SessionError;

/**
 * reason is an untyped Enum whose meaning depends on category: 0 means SessionError, and any other
 * value means CoreError. A reason of the other type throws ClassCastException in getMessage.
 */
public final class ModuleException extends Exception {
    public final int category;
    public final Enum reason;

    public ModuleException(Enum reason, int category) {
        this.category = category;
        this.reason = reason;
    }

    @Override
    public String getMessage(){
        switch (category){
            case 0: switch((SessionError) reason){
                        case WRONG_CONTEXT: return "Context is null.";
                        case ALREADY_IN_PROCESS: return "In process already.";
                        case CANCELLED_BY_USER: return "Cancelled by user.";
                        case TIMEOUT: return "Timeout";
                        case NO_CAMERA: return "Application does not have camera permission.";
                        case NO_AVAILABLE_CAMERAS: return "Device has no available camera.";
                        case NOT_INITIALIZED: return "FaceSDK Core is not initialized";
                    }
                    // Without this break, unlisted session reasons would fall into the CoreError
                    // cast and fail.
                    break;
            default: switch((CoreError) reason){
                        case WRONG_CONTEXT: return "Context is null.";
                        case ALREADY_IN_PROCESS: return "In process already.";
                        case CORE_LIB_IS_MISSING: return "FaceSDK core is missing";
                        case INTERNAL_ERROR: return "FaceSDK internal error";
                    }
        }
        // No constructor sets a message, so this is null.
        return super.getMessage();
    }
}
