// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 8).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.writeBinder(parcel, 5, d);
        SafeParcelWriter.writeFloat(parcel, 6, e);
        SafeParcelWriter.writeFloat(parcel, 7, f);
        SafeParcelWriter.writeBoolean(parcel, 8, g);
        SafeParcelWriter.writeBoolean(parcel, 9, h);
        SafeParcelWriter.writeBoolean(parcel, 10, i);
        SafeParcelWriter.writeFloat(parcel, 11, j);
        SafeParcelWriter.writeFloat(parcel, 12, k);
        SafeParcelWriter.writeFloat(parcel, 13, l);
        SafeParcelWriter.writeFloat(parcel, 14, m);
        SafeParcelWriter.writeFloat(parcel, 15, n);
        SafeParcelWriter.writeInt(parcel, 17, o);
        SafeParcelWriter.writeBinder(parcel, 18, p);
        SafeParcelWriter.writeInt(parcel, 19, q);
        SafeParcelWriter.writeString(parcel, 20, r, false);
        SafeParcelWriter.writeFloat(parcel, 21, s);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
