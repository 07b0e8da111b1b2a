// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 17).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class NamedStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedStringPair> CREATOR = new com.google.android.material.timepicker.ParcelCreator(17);
    public final String a;
    public final String b;

    public NamedStringPair(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, a, false);
        y_2.p1(parcel, 2, b, false);
        y_2.F1(header, parcel);
    }
}
