// Stand-in for a Play services location parcel (parcel.ParcelCreator type 16).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class IntervalRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntervalRange> CREATOR = new parcel.ParcelCreator(16);
    public final int a;
    public final int b;
    public final long c;
    public final long d;

    public IntervalRange(int a, int b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.j1(parcel, 2, b);
        y_2.m1(parcel, 3, c);
        y_2.m1(parcel, 4, d);
        y_2.F1(header, parcel);
    }
}
