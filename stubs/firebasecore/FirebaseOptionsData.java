// Stand-in for the firebase_core plugin's Pigeon options message: the options Dart gives for a new app.
package firebasecore;

public final class FirebaseOptionsData {
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String trackingId;
    public String messagingSenderId;
    public String storageBucket;
    public String projectId;
    public String authDomain;
}
