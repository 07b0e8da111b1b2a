// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 14).
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByte(parcel, 2, a);
        SafeParcelWriter.writeByte(parcel, 3, b);
        SafeParcelWriter.writeInt(parcel, 4, c);
        SafeParcelWriter.writeParcelable(parcel, 5, d, flags);
        SafeParcelWriter.writeByte(parcel, 6, e);
        SafeParcelWriter.writeByte(parcel, 7, f);
        SafeParcelWriter.writeByte(parcel, 8, g);
        SafeParcelWriter.writeByte(parcel, 9, h);
        SafeParcelWriter.writeByte(parcel, 10, i);
        SafeParcelWriter.writeByte(parcel, 11, j);
        SafeParcelWriter.writeByte(parcel, 12, k);
        SafeParcelWriter.writeByte(parcel, 14, l);
        SafeParcelWriter.writeByte(parcel, 15, m);
        SafeParcelWriter.writeFloatObject(parcel, 16, n);
        SafeParcelWriter.writeFloatObject(parcel, 17, o);
        SafeParcelWriter.writeParcelable(parcel, 18, p, flags);
        SafeParcelWriter.writeByte(parcel, 19, q);
        SafeParcelWriter.writeIntegerObject(parcel, 20, r);
        SafeParcelWriter.writeString(parcel, 21, s, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
