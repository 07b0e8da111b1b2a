// Stand-in for Play services' ResolveAccountRequest, a parcel whose fields no caller here reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new FieldlessCreator<>(ResolveAccountRequest::new, ResolveAccountRequest[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object, without the account and session fields Play services'
        // ResolveAccountRequest writes.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
