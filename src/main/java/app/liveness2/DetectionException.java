package app.liveness2;

/**
 * Checked exception that carries only an integer result code, fixed at construction.
 */
public final class DetectionException extends Exception {
    public final int result;

    public DetectionException(int result) {
        this.result = result;
    }
}
