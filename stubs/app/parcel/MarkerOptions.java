// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 8).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.maps.model.LatLng;

import safeparcel.AbstractSafeParcelable;

public final class MarkerOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new app.parcel.TypedParcelCreator(8);
    public final LatLng a;
    public final String b;
    public final String c;
    public final IBinder d;
    public final float e;
    public final float f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final float j;
    public final float k;
    public final float l;
    public final float m;
    public final float n;
    public final int o;
    public final IBinder p;
    public final int q;
    public final String r;
    public final float s;

    public MarkerOptions(LatLng a, String b, String c, IBinder d, float e, float f, boolean g, boolean h, boolean i, float j, float k, float l, float m, float n, int o, IBinder p, int q, String r, float s) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 2, a, flags);
        y_2.p1(parcel, 3, b, false);
        y_2.p1(parcel, 4, c, false);
        y_2.writeBinder(parcel, 5, d);
        y_2.writeFloat(parcel, 6, e);
        y_2.writeFloat(parcel, 7, f);
        y_2.Z0(parcel, 8, g);
        y_2.Z0(parcel, 9, h);
        y_2.Z0(parcel, 10, i);
        y_2.writeFloat(parcel, 11, j);
        y_2.writeFloat(parcel, 12, k);
        y_2.writeFloat(parcel, 13, l);
        y_2.writeFloat(parcel, 14, m);
        y_2.writeFloat(parcel, 15, n);
        y_2.j1(parcel, 17, o);
        y_2.writeBinder(parcel, 18, p);
        y_2.j1(parcel, 19, q);
        y_2.p1(parcel, 20, r, false);
        y_2.writeFloat(parcel, 21, s);
        y_2.F1(header, parcel);
    }
}
