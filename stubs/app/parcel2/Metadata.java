// Stand-in for a Play services FIDO2 authentication extension, a parcel whose fields no caller here reads.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class Metadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Metadata> CREATOR = new FieldlessCreator<>(Metadata::new, Metadata[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
