// Stand-in for Firebase Auth's TOTP info, a parcel whose fields no caller here reads.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class zzahp extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzahp> CREATOR = new FieldlessCreator<>(zzahp::new, zzahp[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
