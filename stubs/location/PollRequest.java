// Stand-in for a Play services location parcel (parcel.ParcelCreator type 19).
package location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class PollRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PollRequest> CREATOR = new parcel.ParcelCreator(19);
    public final long a;
    public final boolean b;
    public final WorkSource c;
    public final String d;
    public final int[] e;
    public final boolean f;
    public final String g;
    public final long h;
    public final String i;

    public PollRequest(long a, boolean b, WorkSource c, String d, int[] e, boolean f, String g, long h, String i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.m1(parcel, 1, a);
        y_2.Z0(parcel, 2, b);
        y_2.writeParcelable(parcel, 3, c, flags);
        y_2.p1(parcel, 4, d, false);
        y_2.writeIntArray(parcel, 5, e);
        y_2.Z0(parcel, 6, f);
        y_2.p1(parcel, 7, g, false);
        y_2.m1(parcel, 8, h);
        y_2.p1(parcel, 9, i, false);
        y_2.F1(header, parcel);
    }
}
