// Stand-in for Play services measurement's service context as its persisted settings use it: the flag config,
// the settings' SharedPreferences and the logger.
package app.model;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class AppContext {
    public final Config config = new Config();
    public final SharedPreferences preferences;
    public final EventLog logger;

    public AppContext(SharedPreferences preferences, EventLog logger) {
        this.preferences = preferences;
        this.logger = logger;
    }

    public Config getConfig() {
        return config;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public EventLog getLogger() {
        return logger;
    }

    /** The measurement flags that are on (they come from the server's configuration). */
    public static final class Config {
        public final Set<Object> enabled = new HashSet<>();

        /** Whether flag is on for the app appId (null: for every app). */
        public boolean isEnabled(String appId, Object flag) {
            return enabled.contains(flag);
        }
    }
}
