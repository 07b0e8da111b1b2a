// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 6).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class LatLng extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new app.parcel.TypedParcelCreator(6);
    public final double a;
    public final double b;

    public LatLng(double a, double b) {
        // Values are stored as given; Play services' LatLng clamps latitude and wraps longitude.
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeDouble(parcel, 2, a);
        SafeParcelWriter.writeDouble(parcel, 3, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
