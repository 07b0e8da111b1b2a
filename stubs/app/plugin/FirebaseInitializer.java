// Stand-in for the firebase_core plugin's FlutterFirebasePlugin registry (its static cache of plugin constants).
package app.plugin;

import java.util.HashMap;

public final class FirebaseInitializer {
    public static final HashMap cache = new HashMap();
}
