// Stand-in for the firebase_core plugin's Pigeon reply to initializeApp: the new app's name and options.
package firebasecore;

import k6.l_2;

public final class FirebaseInitResult {
    public final String name;
    public final l_2 options;

    public FirebaseInitResult(String name, l_2 options) {
        this.name = name;
        this.options = options;
    }
}
