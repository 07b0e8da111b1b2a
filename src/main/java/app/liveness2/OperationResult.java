/*
 * Holds a result's body and message, with success starting as true. getMessage falls back to a
 * fixed text when message is null.
 */
package app.liveness2;

public final class OperationResult {
    public String message;
    public String body;
    public boolean success = true;

    public OperationResult(String body, String message) {
        this.body = body;
        this.message = message;
    }

    public final String getMessage() {
        String message = this.message;
        return message != null ? message : "Something went wrong!";
    }
}
