// Stand-in for the maps LatLng: a latitude and a longitude.
package com.google.android.gms.maps.model;

public final class LatLng {
    /** Latitude. */
    public final double a;
    /** Longitude. */
    public final double b;

    public LatLng(double latitude, double longitude) {
        this.a = latitude;
        this.b = longitude;
    }
}
