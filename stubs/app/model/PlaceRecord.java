// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 20).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class PlaceRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceRecord> CREATOR = new app.parcel.TypedParcelCreator(20);
    public final int a;
    public final String b;
    public final long c;
    public final Long d;
    public final Float e;
    public final String f;
    public final String g;
    public final Double h;

    public PlaceRecord(int a, String b, long c, Long d, Float e, String f, String g, Double h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeLong(parcel, 3, c);
        SafeParcelWriter.writeLongObject(parcel, 4, d);
        SafeParcelWriter.writeFloatObject(parcel, 5, e);
        SafeParcelWriter.writeString(parcel, 6, f, false);
        SafeParcelWriter.writeString(parcel, 7, g, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, h);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
