// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 15).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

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
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 2, a, false);
        y_2.p1(parcel, 3, b, false);
        y_2.writeParcelable(parcel, 4, c, flags);
        y_2.m1(parcel, 5, d);
        y_2.Z0(parcel, 6, e);
        y_2.p1(parcel, 7, f, false);
        y_2.writeParcelable(parcel, 8, g, flags);
        y_2.m1(parcel, 9, h);
        y_2.writeParcelable(parcel, 10, i, flags);
        y_2.m1(parcel, 11, j);
        y_2.writeParcelable(parcel, 12, k, flags);
        y_2.F1(header, parcel);
    }
}
