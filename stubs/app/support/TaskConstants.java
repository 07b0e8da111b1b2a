// Stand-in for the constants class of Firebase Messaging's service (read only to initialise it).
package app.support;

public final class TaskConstants {
    public static final int DEFAULT_STATE = 0;

    private TaskConstants() {
    }
}
