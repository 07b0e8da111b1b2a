// Stand-in for Play services maps' CameraPosition (parcel.ParcelCreator type 26).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class CameraPosition extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new parcel.ParcelCreator(26);
    /** Target. */
    public final LatLng a;
    /** Zoom. */
    public final float b;
    /** Tilt. */
    public final float c;
    /** Bearing. */
    public final float d;

    public CameraPosition(LatLng a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 2, a, flags);
        y_2.writeFloat(parcel, 3, b);
        y_2.writeFloat(parcel, 4, c);
        y_2.writeFloat(parcel, 5, d);
        y_2.F1(header, parcel);
    }
}
