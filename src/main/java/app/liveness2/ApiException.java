/*
 * Checked exception carrying an integer code; the no-argument constructor sets code 3 and leaves
 * the message null.
 */
package app.liveness2;

public final class ApiException extends Exception {

    public Exception cause;
    public final int code;

    public ApiException() {
        this.code = 3;
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

}
