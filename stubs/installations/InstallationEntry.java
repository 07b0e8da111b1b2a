// Stand-in for Firebase Installations' PersistedInstallationEntry.
package installations;

public final class InstallationEntry {
    public static int defaultFlags;

    public final String fid;
    public final InstallationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public InstallationEntry(String fid, InstallationStatus status, String authToken, String refreshToken,
            long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}
