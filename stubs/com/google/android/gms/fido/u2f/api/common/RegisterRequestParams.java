// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 5).
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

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
        int header = y_2.u1(20293, parcel);
        y_2.writeIntegerObject(parcel, 2, a);
        y_2.writeDoubleObject(parcel, 3, b);
        y_2.writeParcelable(parcel, 4, c, flags);
        y_2.writeTypedList(parcel, 5, d);
        y_2.writeTypedList(parcel, 6, e);
        y_2.writeParcelable(parcel, 7, f, flags);
        y_2.p1(parcel, 8, g, false);
        y_2.F1(header, parcel);
    }
}
