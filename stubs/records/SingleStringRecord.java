// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 22).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class SingleStringRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleStringRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(22);
    public final String a;

    public SingleStringRecord(String a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
