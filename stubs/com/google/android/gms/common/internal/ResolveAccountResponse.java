// Stand-in for Play services' ResolveAccountResponse, a parcel whose fields no caller here reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new FieldlessCreator<>(ResolveAccountResponse::new, ResolveAccountResponse[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object, without the connection result and account accessor Play
        // services' ResolveAccountResponse writes.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
