// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 4).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class KeyHandleInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyHandleInfo> CREATOR = new parcel.ParcelCreator(4);
    public final int a;
    public final String b;
    public final byte[] c;
    public final String d;

    public KeyHandleInfo(int a, String b, byte[] c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.p1(parcel, 2, b, false);
        y_2.d1(parcel, 3, c, false);
        y_2.p1(parcel, 4, d, false);
        y_2.F1(header, parcel);
    }
}
