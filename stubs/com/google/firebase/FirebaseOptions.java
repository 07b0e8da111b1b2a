// Stand-in for Firebase's FirebaseOptions: the values that identify a Firebase app (the application id is read).
package com.google.firebase;

public final class FirebaseOptions {
    public final String applicationId;

    /**
     * Only applicationId is kept and nothing is checked, unlike Firebase, which keeps every option
     * and requires an application id.
     */
    public FirebaseOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId, String storageBucket, String projectId) {
        this.applicationId = applicationId;
    }
}
