// Stand-in for a Play services FIDO2 authentication extension, a parcel whose fields no caller here reads.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class Credential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new FieldlessCreator<>(Credential::new, Credential[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object; the public extension writes its fields.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
