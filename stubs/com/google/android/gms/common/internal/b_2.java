// Stand-in for Play services' ConnectionCallbacks (onConnected, onConnectionSuspended).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void m(Bundle connectionHint);

    void c(int cause);
}
