// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 6).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class LatLng extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new app.parcel.TypedParcelCreator(6);
    public final double a;
    public final double b;

    public LatLng(double a, double b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeDouble(parcel, 2, a);
        y_2.writeDouble(parcel, 3, b);
        y_2.F1(header, parcel);
    }
}
