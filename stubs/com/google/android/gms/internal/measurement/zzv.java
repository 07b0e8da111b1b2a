// Stand-in for Play services measurement's log bridge interface.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List args, boolean primary, boolean alternate);
}
