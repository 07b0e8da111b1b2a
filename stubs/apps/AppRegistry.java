// Stand-in for FirebaseApp: the named apps of the process. No Firebase service is reached.
package apps;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseOptions;

public final class AppRegistry {
    private static final Map<String, AppRegistry> APPS = new HashMap<>();
    public final String name;
    public boolean initialized;
    public FirebaseOptions options;

    private AppRegistry(String name) {
        this.name = name;
    }

    public static synchronized AppRegistry initializeApp(String name) {
        // The name is used untrimmed; FirebaseApp trims it first and also needs a Context and
        // options.
        if (APPS.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        AppRegistry app = new AppRegistry(name);
        APPS.put(name, app);
        return app;
    }

    /** A new app under name with its options. */
    public static AppRegistry initializeApp(String name, FirebaseOptions options) {
        AppRegistry app = initializeApp(name);
        app.options = options;
        return app;
    }

    public static synchronized AppRegistry getInstance(String name) {
        AppRegistry app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist. ");
        }
        return app;
    }

    /** Starts the app's components; they start once. */
    public synchronized void initialize() {
        if (initialized) {
            throw new IllegalStateException("FirebaseApp " + name + " is already initialized");
        }
        initialized = true;
    }
}
