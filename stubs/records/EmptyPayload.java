// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 19).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class EmptyPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyPayload> CREATOR = new com.google.android.material.timepicker.ParcelCreator(19);

    public EmptyPayload() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.F1(header, parcel);
    }
}
