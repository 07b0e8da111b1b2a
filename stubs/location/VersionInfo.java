// Stand-in for a Play services location parcel (parcel.ParcelCreator type 20).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new parcel.ParcelCreator(20);
    public final int a;
    public final int b;

    public VersionInfo(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.j1(parcel, 2, b);
        y_2.F1(header, parcel);
    }
}
