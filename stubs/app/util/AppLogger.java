// Stand-in for Preconditions (emoji2's MetadataRepo checks).
package app.util;

public final class AppLogger {
    private AppLogger() {
    }

    /** Preconditions.checkArgument: throws with message unless expression holds. */
    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
