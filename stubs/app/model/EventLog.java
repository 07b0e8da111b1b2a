// Stand-in for Play services measurement's logger: its channels, each at a log level, under the tag "FA".
package app.model;

import android.util.Log;

public class EventLog {
    public EventChannel debug = new EventChannel(this, Log.DEBUG);
    public EventChannel primaryError = new EventChannel(this, Log.ERROR);
    public EventChannel secondaryError = new EventChannel(this, Log.ERROR);
    public EventChannel error = new EventChannel(this, Log.ERROR);
    public EventChannel primaryWarning = new EventChannel(this, Log.WARN);
    public EventChannel secondaryWarning = new EventChannel(this, Log.WARN);
    public EventChannel warning = new EventChannel(this, Log.WARN);
    public EventChannel verbose = new EventChannel(this, Log.VERBOSE);
    public EventChannel info = new EventChannel(this, Log.INFO);
    /** The error and info channels, as the persisted settings and the trigger-URI retry name them. */
    public final EventChannel errorLogger = error;
    public final EventChannel infoLog = info;

    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }
}
