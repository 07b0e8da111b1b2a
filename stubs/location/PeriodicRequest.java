// Stand-in for a Play services location parcel (parcel.ParcelCreator type 8).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.internal.location.zze;

import safeparcel.AbstractSafeParcelable;

public final class PeriodicRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PeriodicRequest> CREATOR = new parcel.ParcelCreator(8);
    public final long a;
    public final int b;
    public final boolean c;
    public final zze d;

    public PeriodicRequest(long a, int b, boolean c, zze d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.m1(parcel, 1, a);
        y_2.j1(parcel, 2, b);
        y_2.Z0(parcel, 3, c);
        y_2.writeParcelable(parcel, 5, d, flags);
        y_2.F1(header, parcel);
    }
}
