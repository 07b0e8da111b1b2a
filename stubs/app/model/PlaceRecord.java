// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 20).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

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
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.p1(parcel, 2, b, false);
        y_2.m1(parcel, 3, c);
        y_2.writeLongObject(parcel, 4, d);
        y_2.writeFloatObject(parcel, 5, e);
        y_2.p1(parcel, 6, f, false);
        y_2.p1(parcel, 7, g, false);
        y_2.writeDoubleObject(parcel, 8, h);
        y_2.F1(header, parcel);
    }
}
