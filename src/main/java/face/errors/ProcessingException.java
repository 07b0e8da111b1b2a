package face.errors;

import app.capture.ProcessingError;

public final class ProcessingException extends Exception {
    public final ProcessingError errorCode;
    /**
     * This field is separate from Throwable's cause, which is never given to super, so getCause()
     * does not return it.
     */
    public ApiErrorException cause;

    /**
     * PROCESSING_FAILED has no case in getMessage, so this form reports a null message.
     */
    public ProcessingException() {
        errorCode = ProcessingError.PROCESSING_FAILED;
    }

    @Override
    public String getMessage() {
        // Listed codes replace the constructor message with fixed text; only
        // API_COMMUNICATION_FAILED appends it. Other codes return the message as given.
        switch (errorCode) {
            case LICENSE_IS_MISSING: return "There is no license.";
            case NOT_INITIALIZED: return "The library is not initialized.";
            case INVALID_REQUEST: return "The request is formed incorrectly.";
            case COMMAND_NOT_SUPPORTED: return "The command is not supported.";
            case API_COMMUNICATION_FAILED: return "Face API Service call failed: " + super.getMessage();
            case API_DETECT_FACES_CHECK_FAILED: return "DetectFaces check failed.";
            case NO_FACE_ON_IMAGE: return "No faces are detected, most probably, the image does not contain faces.";
        }
        return super.getMessage();
    }

    public ProcessingException(ProcessingError errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ProcessingException(ProcessingError errorCode, String message, ApiErrorException cause) {
        super(message);
        this.errorCode = errorCode;
        this.cause = cause;
    }
}
