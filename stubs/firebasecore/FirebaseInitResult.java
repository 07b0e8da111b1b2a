// Stand-in for the firebase_core plugin's Pigeon reply to initializeApp: the new app's name and options.
package firebasecore;

import com.google.firebase.FirebaseOptions;

public final class FirebaseInitResult {
    public final String name;
    public final FirebaseOptions options;

    public FirebaseInitResult(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }
}
