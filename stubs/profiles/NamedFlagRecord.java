// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 8).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class NamedFlagRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedFlagRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(8);
    public final String a;
    public final String b;
    public final boolean c;

    public NamedFlagRecord(String a, String b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, a, false);
        y_2.p1(parcel, 2, b, false);
        y_2.Z0(parcel, 3, c);
        y_2.F1(header, parcel);
    }
}
