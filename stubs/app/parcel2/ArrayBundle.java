// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 19).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class ArrayBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ArrayBundle> CREATOR = new app.parcel2.TypedParcelCreator(19);
    public final byte[] a;
    public final byte[] b;
    public final byte[] c;
    public final String[] d;

    public ArrayBundle(byte[] a, byte[] b, byte[] c, String[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.d1(parcel, 2, a, false);
        y_2.d1(parcel, 3, b, false);
        y_2.d1(parcel, 4, c, false);
        y_2.writeStringArray(parcel, 5, d);
        y_2.F1(header, parcel);
    }
}
