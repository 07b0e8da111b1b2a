// Stand-in for Play services' FIDO Transport, a parcel whose fields no caller here reads.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class Transport extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Transport> CREATOR = new FieldlessCreator<>(Transport::new, Transport[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object, where Play services' Transport, an enum, writes itself as one
        // string.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
