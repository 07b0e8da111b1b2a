// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 2).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class TransportResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TransportResponse> CREATOR = new parcel.ParcelCreator(2);
    public final int a;
    public final byte[] b;
    public final String c;
    public final ArrayList<Transport> d;

    public TransportResponse(int a, byte[] b, String c, ArrayList<Transport> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.d1(parcel, 2, b, false);
        y_2.p1(parcel, 3, c, false);
        y_2.writeTypedList(parcel, 4, d);
        y_2.F1(header, parcel);
    }
}
