// Stand-in for Firebase's FirebaseOptions: the values that identify a Firebase app (the application id is read).
package k6;

public final class l_2 {
    public final String applicationId;

    public l_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId, String storageBucket, String projectId) {
        this.applicationId = applicationId;
    }
}
