// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 21).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class FlagRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(21);
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;

    public FlagRecord(String a, String b, String c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, a, false);
        y_2.p1(parcel, 2, b, false);
        y_2.p1(parcel, 3, c, false);
        y_2.p1(parcel, 4, d, false);
        y_2.Z0(parcel, 5, e);
        y_2.F1(header, parcel);
    }
}
