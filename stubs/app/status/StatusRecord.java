// Stand-in for Play services' ConnectionResult, a parcel whose fields no caller here reads.
package app.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class StatusRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusRecord> CREATOR = new FieldlessCreator<>(StatusRecord::new, StatusRecord[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes no fields; ConnectionResult writes its version, status code, resolution and
        // message.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
