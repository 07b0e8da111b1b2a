// Stand-in for one channel of Play services measurement's logger: writes "message: arg, arg" at its level.
package app.model;

import android.util.Log;

public class EventChannel {
    public final EventLog log;
    public final int level;

    public EventChannel(EventLog log, int level) {
        this.log = log;
        this.level = level;
    }

    public void log(String message, Object... args) {
        if (!log.isLoggable(level)) {
            return;
        }
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(level, "FA", text.toString());
    }

    public void logWithValue(String message, Object value) {
        log(message, value);
    }
}
