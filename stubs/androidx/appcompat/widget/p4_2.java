// Stand-in for the builder of Firebase Installations' PersistedInstallationEntry (the shrinker's names).
package androidx.appcompat.widget;

import installations.InstallationEntry;
import installations.InstallationStatus;

public final class p4_2 {
    /** Fid, auth token, refresh token, expiresInSecs, tokenCreationEpochInSecs, fisError. */
    public String a;
    public String c;
    public String d;
    public long e;
    public long f;
    public String r;
    private InstallationStatus status;

    public p4_2 m(InstallationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        status = registrationStatus;
        return this;
    }

    public InstallationEntry i() {
        if (status == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new InstallationEntry(a, status, c, d, f, e, r);
    }
}
