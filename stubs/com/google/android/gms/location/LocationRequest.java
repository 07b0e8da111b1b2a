// Stand-in for Play services' LocationRequest: what the fused client needs to request updates.
package com.google.android.gms.location;

public final class LocationRequest {
    /** Priority. */
    public int a = 102;
    /** Interval, ms. */
    public long b = 3600000L;
    /** Fastest interval, ms. */
    public long c = 600000L;
    /** Maximum wait time, ms. */
    public long d;

    /** LocationRequest.create(). */
    public static LocationRequest h() {
        return new LocationRequest();
    }

    /** setInterval. */
    public void k(long interval) {
        b = interval;
    }

    /** setFastestInterval. */
    public void j(long fastestInterval) {
        c = fastestInterval;
    }
}
