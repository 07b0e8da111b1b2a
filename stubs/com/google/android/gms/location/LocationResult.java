// Stand-in for Play services' LocationResult: the fixes of one delivery, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    public static final List<Location> b = Collections.emptyList();

    public final List<Location> a;

    public LocationResult(List<Location> locations) {
        this.a = locations;
    }

    /** The last location, or null when there is none. */
    public Location h() {
        return a.isEmpty() ? null : a.get(a.size() - 1);
    }
}
