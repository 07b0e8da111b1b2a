// Stand-in for Play services' ClientIdentity, a parcel whose fields no caller here reads.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class ClientIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new FieldlessCreator<>(ClientIdentity::new, ClientIdentity[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object; Play services' ClientIdentity writes its uid and package name.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
