// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 5).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class LatLngBounds extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new app.parcel.TypedParcelCreator(5);
    public final LatLng a;
    public final LatLng b;

    public LatLngBounds(LatLng a, LatLng b) {
        // Unchecked, unlike Play services, which rejects null corners or a northeast below the
        // southwest.
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, b, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
