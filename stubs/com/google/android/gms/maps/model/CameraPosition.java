// Stand-in for Play services maps' CameraPosition (parcel.ParcelCreator type 26).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeFloat(parcel, 3, b);
        SafeParcelWriter.writeFloat(parcel, 4, c);
        SafeParcelWriter.writeFloat(parcel, 5, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
