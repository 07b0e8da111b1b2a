// Stand-in for a Play services measurement feature flag (array values in persisted bundles); on, as released.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    private zzpn() {
    }

    public static boolean zza() {
        return true;
    }
}
