// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 14).
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import safeparcel.AbstractSafeParcelable;

public final class GoogleMapOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new app.parcel.TypedParcelCreator(14);
    public final byte a;
    public final byte b;
    public final int c;
    public final CameraPosition d;
    public final byte e;
    public final byte f;
    public final byte g;
    public final byte h;
    public final byte i;
    public final byte j;
    public final byte k;
    public final byte l;
    public final byte m;
    public final Float n;
    public final Float o;
    public final LatLngBounds p;
    public final byte q;
    public final Integer r;
    public final String s;

    public GoogleMapOptions(byte a, byte b, int c, CameraPosition d, byte e, byte f, byte g, byte h, byte i, byte j, byte k, byte l, byte m, Float n, Float o, LatLngBounds p, byte q, Integer r, String s) {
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
        y_2.writeByte(parcel, 2, a);
        y_2.writeByte(parcel, 3, b);
        y_2.j1(parcel, 4, c);
        y_2.writeParcelable(parcel, 5, d, flags);
        y_2.writeByte(parcel, 6, e);
        y_2.writeByte(parcel, 7, f);
        y_2.writeByte(parcel, 8, g);
        y_2.writeByte(parcel, 9, h);
        y_2.writeByte(parcel, 10, i);
        y_2.writeByte(parcel, 11, j);
        y_2.writeByte(parcel, 12, k);
        y_2.writeByte(parcel, 14, l);
        y_2.writeByte(parcel, 15, m);
        y_2.writeFloatObject(parcel, 16, n);
        y_2.writeFloatObject(parcel, 17, o);
        y_2.writeParcelable(parcel, 18, p, flags);
        y_2.writeByte(parcel, 19, q);
        y_2.writeIntegerObject(parcel, 20, r);
        y_2.p1(parcel, 21, s, false);
        y_2.F1(header, parcel);
    }
}
