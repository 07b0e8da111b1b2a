// Stand-in for Play services FIDO2's credential creation options, a parcel whose fields no caller here reads.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class Descriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Descriptor> CREATOR = new FieldlessCreator<>(Descriptor::new, Descriptor[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object; the public creation options write fields.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
