// Stand-in for Firebase's FirebaseApp: a named app with its application id and Context.
package firebase;

import android.content.Context;
import android.util.Base64;

public class FirebaseApp {
    public final Context applicationContext;
    public final String name;
    public final String applicationId;
    public boolean deleted;

    public FirebaseApp(Context context, String name, String applicationId) {
        this.applicationContext = context.getApplicationContext();
        this.name = name;
        this.applicationId = applicationId;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The app's name and application id, each URL-safe Base64 without padding, joined by "+". */
    public String getPersistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(name.getBytes(), flags) + "+" + Base64.encodeToString(applicationId.getBytes(), flags);
    }
}
