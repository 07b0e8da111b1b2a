// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 5).
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import parcel.AccountInfo;
import parcel.KeyHandleInfo;
import parcel.ResponseData;
import safeparcel.AbstractSafeParcelable;

public final class RegisterRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterRequestParams> CREATOR = new parcel.ParcelCreator(5);
    public final Integer a;
    public final Double b;
    public final Uri c;
    public final ArrayList<KeyHandleInfo> d;
    public final ArrayList<ResponseData> e;
    public final AccountInfo f;
    public final String g;

    /**
     * Stores its arguments unchecked; Play services' RegisterRequestParams validates them,
     * rejecting for example an empty list of register requests.
     */
    public RegisterRequestParams(Integer a, Double b, Uri c, ArrayList<KeyHandleInfo> d, ArrayList<ResponseData> e, AccountInfo f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeIntegerObject(parcel, 2, a);
        SafeParcelWriter.writeDoubleObject(parcel, 3, b);
        SafeParcelWriter.writeParcelable(parcel, 4, c, flags);
        SafeParcelWriter.writeTypedList(parcel, 5, d);
        SafeParcelWriter.writeTypedList(parcel, 6, e);
        SafeParcelWriter.writeParcelable(parcel, 7, f, flags);
        SafeParcelWriter.writeString(parcel, 8, g, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
