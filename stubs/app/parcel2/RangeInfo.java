// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 12).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class RangeInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RangeInfo> CREATOR = new app.parcel2.TypedParcelCreator(12);
    public final int a;
    public final short b;
    public final short c;

    public RangeInfo(int a, short b, short c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.j1(parcel, 2, b);
        y_2.j1(parcel, 3, c);
        y_2.F1(header, parcel);
    }
}
