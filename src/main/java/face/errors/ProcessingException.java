/*
 * Exception for face-processing request failures keyed by a ProcessingError, optionally holding
 * the ApiErrorException that caused it in a public field.
 */
package face.errors;

import app.capture.ProcessingError;

public final class ProcessingException extends Exception {
    public final ProcessingError errorCode;
    /**
     * Only the three-argument constructor sets this field. It is a field of its own, not
     * Throwable's cause, so getCause() returns null.
     */
    public ApiErrorException cause;

    /**
     * Defaults to PROCESSING_FAILED with a null message; getMessage returns that null unchanged
     * because the code is not listed in its switch.
     */
    public ProcessingException() {
        errorCode = ProcessingError.PROCESSING_FAILED;
    }

    @Override
    public String getMessage() {
        // Listed codes replace the constructor message with fixed text; only
        // API_CALL_FAILED appends it. Other codes return the message as given.
        switch (errorCode) {
            case FACER_NO_LICENSE: return "There is no license.";
            case FACER_IS_NOT_INITIALIZED: return "The library is not initialized.";
            case FACER_COMMAND_PARAMS_READ_ERROR: return "The request is formed incorrectly.";
            case FACER_COMMAND_IS_NOT_SUPPORTED: return "The command is not supported.";
            case API_CALL_FAILED: return "Face API Service call failed: " + super.getMessage();
            case REQUEST_FAILED: return "DetectFaces check failed.";
            case FR_FACE_NOT_DETECTED: return "No faces are detected, most probably, the image does not contain faces.";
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
