// Stand-in for a Play services location parcel (parcel.ParcelCreator type 18).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class ClusterParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClusterParams> CREATOR = new parcel.ParcelCreator(18);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public ClusterParams(int a, int b, int c, int d) {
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
        y_2.j1(parcel, 3, c);
        y_2.j1(parcel, 4, d);
        y_2.F1(header, parcel);
    }
}
