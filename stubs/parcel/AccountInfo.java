// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 1).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new parcel.ParcelCreator(1);
    public final String a;
    public final int b;
    public final String c;

    public AccountInfo(String a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 2, b);
        y_2.p1(parcel, 3, a, false);
        y_2.p1(parcel, 4, c, false);
        y_2.F1(header, parcel);
    }
}
