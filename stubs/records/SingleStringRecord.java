// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 22).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class SingleStringRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleStringRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(22);
    public final String a;

    public SingleStringRecord(String a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, a, false);
        y_2.F1(header, parcel);
    }
}
