/*
 * Exception wrapping a QualityReason; getMessage reports a coarse category chosen by the reason's
 * ordinal rather than by its constant name.
 */
package face.errors;

import app.capture.QualityReason;

public final class NativeException extends Exception {

    /**
     * Reordering or inserting QualityReason constants changes which text each reason gets.
     */
    public final QualityReason nativeError;

    public NativeException(QualityReason qualityState) {
        this.nativeError = qualityState;
    }

    @Override
    public String getMessage() {
        // messages are grouped by the position of the reason in QualityReason
        switch(nativeError.ordinal()){
            case 0: return "Undefined";
            case 1: return "No license";
            case 2:
            case 3:
                return "Environment error";
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return "Subject error";
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                return "Unknown error";
        }
        // Ordinals above 20 reach this line and yield null, since no message is passed to
        // Exception.
        return super.getMessage();
    }
}
