// Stand-in for Play services FIDO2's credential descriptor, a parcel whose fields no caller here reads.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class Attachment extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Attachment> CREATOR = new FieldlessCreator<>(Attachment::new, Attachment[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object; the public class writes its fields.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
