// Stand-in for the Play services API client that hears its connection's callbacks (connected, suspended).
package com.google.android.gms.common.api.internal;

public interface g_2 {
    void j();

    void c(int cause);
}
