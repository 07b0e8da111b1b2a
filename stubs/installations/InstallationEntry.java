// Stand-in for Firebase Installations' PersistedInstallationEntry and its Builder.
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

    public static final class Builder {
        public String fid;
        public String authToken;
        public String refreshToken;
        public long expiresInSecs;
        public long tokenCreationEpochInSecs;
        public String fisError;
        private InstallationStatus status;

        public Builder setRegistrationStatus(InstallationStatus registrationStatus) {
            if (registrationStatus == null) {
                throw new NullPointerException("Null registrationStatus");
            }
            status = registrationStatus;
            return this;
        }

        /**
         * This stub requires only the registration status and leaves both long times at zero when
         * unset, while the library's generated builder also refuses to build until those two times
         * are set.
         */
        public InstallationEntry build() {
            if (status == null) {
                throw new IllegalStateException("Missing required properties: registrationStatus");
            }
            return new InstallationEntry(fid, status, authToken, refreshToken, tokenCreationEpochInSecs, expiresInSecs, fisError);
        }
    }
}
