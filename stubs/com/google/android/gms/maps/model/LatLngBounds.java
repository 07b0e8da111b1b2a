// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 5).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class LatLngBounds extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new app.parcel.TypedParcelCreator(5);
    public final LatLng a;
    public final LatLng b;

    public LatLngBounds(LatLng a, LatLng b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 2, a, flags);
        y_2.writeParcelable(parcel, 3, b, flags);
        y_2.F1(header, parcel);
    }
}
