// Stand-in for a Play services maps parcel (parcel.ParcelCreator type default).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class RawBlob extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RawBlob> CREATOR = new parcel.ParcelCreator(29);
    public final byte[] a;
    public final int b;
    public final int c;

    public RawBlob(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 2, b);
        y_2.j1(parcel, 3, c);
        y_2.d1(parcel, 4, a, false);
        y_2.F1(header, parcel);
    }
}
