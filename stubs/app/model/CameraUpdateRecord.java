// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 15).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class CameraUpdateRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CameraUpdateRecord> CREATOR = new app.parcel.TypedParcelCreator(15);
    public final String a;
    public final String b;
    public final PlaceRecord c;
    public final long d;
    public final boolean e;
    public final String f;
    public final TimedRecord g;
    public final long h;
    public final TimedRecord i;
    public final long j;
    public final TimedRecord k;

    public CameraUpdateRecord(String a, String b, PlaceRecord c, long d, boolean e, String f, TimedRecord g, long h, TimedRecord i, long j, TimedRecord k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeParcelable(parcel, 4, c, flags);
        SafeParcelWriter.writeLong(parcel, 5, d);
        SafeParcelWriter.writeBoolean(parcel, 6, e);
        SafeParcelWriter.writeString(parcel, 7, f, false);
        SafeParcelWriter.writeParcelable(parcel, 8, g, flags);
        SafeParcelWriter.writeLong(parcel, 9, h);
        SafeParcelWriter.writeParcelable(parcel, 10, i, flags);
        SafeParcelWriter.writeLong(parcel, 11, j);
        SafeParcelWriter.writeParcelable(parcel, 12, k, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
