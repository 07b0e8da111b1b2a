// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 19).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class EmptyPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyPayload> CREATOR = new com.google.android.material.timepicker.ParcelCreator(19);

    public EmptyPayload() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
