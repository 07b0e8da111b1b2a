// Stand-in for a Play services location parcel (parcel.ParcelCreator type 9).
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import location.IntervalRange;
import safeparcel.AbstractSafeParcelable;

public final class LocationAvailability extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new parcel.ParcelCreator(9);
    public final int a;
    public final int b;
    public final int c;
    public final long d;
    public final IntervalRange[] e;

    public LocationAvailability(int a, int b, int c, long d, IntervalRange[] e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, b);
        SafeParcelWriter.writeInt(parcel, 2, c);
        SafeParcelWriter.writeLong(parcel, 3, d);
        SafeParcelWriter.writeInt(parcel, 4, a);
        SafeParcelWriter.writeTypedArray(parcel, 5, e, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
