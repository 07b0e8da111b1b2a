/*
 * Checked exception that pairs a FacerErrorCode with a message; the no-argument constructor sets
 * UNDEFINED and leaves the message null.
 */
package face.errors;

import app.capture.FacerErrorCode;

public final class ApiErrorException extends Exception {
    public final FacerErrorCode errorCode;

    public ApiErrorException() {
        this.errorCode = FacerErrorCode.UNDEFINED;
    }

    public ApiErrorException(FacerErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
