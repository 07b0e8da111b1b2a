// Stand-in for Play services' BaseGmsClient, for its BaseConnectionCallbacks (onConnected, onConnectionSuspended).
package com.google.android.gms.common.internal;

import android.os.Bundle;

/**
 * Unlike Play services' BaseGmsClient, this is not generic and declares only the callbacks.
 */
public abstract class BaseGmsClient {
    public interface BaseConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }
}
