// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 14).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class TimestampedToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampedToken> CREATOR = new com.google.android.material.timepicker.ParcelCreator(14);
    public final long a;
    public final String b;
    public final String c;
    public final String d;

    public TimestampedToken(long a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, b, false);
        y_2.p1(parcel, 2, c, false);
        y_2.m1(parcel, 3, a);
        y_2.p1(parcel, 4, d, false);
        y_2.F1(header, parcel);
    }
}
