// Stand-in for Play services' LocationRequest: what the fused client needs to request updates.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zze;

import safeparcel.AbstractSafeParcelable;

public final class LocationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new parcel.ParcelCreator(11);
    /** Priority. */
    public int a = 102;
    /** Interval, ms. */
    public long b = 3600000L;
    /** Fastest interval, ms. */
    public long c = 600000L;
    /** Maximum wait time, ms. */
    public long d;
    /** Expiration time, ms. */
    public long e = Long.MAX_VALUE;
    /** Duration, ms. */
    public long f = Long.MAX_VALUE;
    /** Maximum number of updates. */
    public int g = Integer.MAX_VALUE;
    /** Minimum distance between updates, m. */
    public float h;
    /** Wait for an accurate location. */
    public boolean i;
    /** Maximum age of a first cached location, ms; -1 for the interval. */
    public long l = -1L;
    /** Granularity. */
    public int m;
    /** Throttle behaviour. */
    public int n;
    /** Bypass location settings. */
    public boolean o;
    public WorkSource p = new WorkSource();
    public zze q;

    public LocationRequest() {
    }

    public LocationRequest(int a, long b, long c, long d, long e, long f, int g, float h, boolean i, long l, int m, int n, boolean o, WorkSource p, zze q) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    /** LocationRequest.create(). */
    public static LocationRequest h() {
        return new LocationRequest();
    }

    /** setInterval. */
    public void k(long interval) {
        b = interval;
    }

    /** setFastestInterval. */
    public void j(long fastestInterval) {
        c = fastestInterval;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeLong(parcel, 2, b);
        SafeParcelWriter.writeLong(parcel, 3, c);
        SafeParcelWriter.writeLong(parcel, 5, e);
        SafeParcelWriter.writeInt(parcel, 6, g);
        SafeParcelWriter.writeFloat(parcel, 7, h);
        SafeParcelWriter.writeLong(parcel, 8, d);
        SafeParcelWriter.writeBoolean(parcel, 9, i);
        SafeParcelWriter.writeLong(parcel, 10, f);
        SafeParcelWriter.writeLong(parcel, 11, l);
        SafeParcelWriter.writeInt(parcel, 12, m);
        SafeParcelWriter.writeInt(parcel, 13, n);
        SafeParcelWriter.writeBoolean(parcel, 15, o);
        SafeParcelWriter.writeParcelable(parcel, 16, p, flags);
        SafeParcelWriter.writeParcelable(parcel, 17, q, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
