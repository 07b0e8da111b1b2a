// Stand-in for the firebase_core plugin's FlutterFirebaseCorePlugin: its statics, and the plugin that initializeApp runs on.
package firebaseinit;

import java.util.HashMap;

public final class FirebaseInitializer {
    /** The auth domain given for each app's name. */
    public static final HashMap<String, String> authDomains = new HashMap<>();
}
