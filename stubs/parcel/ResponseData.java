// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 6).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class ResponseData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResponseData> CREATOR = new parcel.ParcelCreator(6);
    public final TransportResponse a;
    public final String b;
    public final String c;

    public ResponseData(TransportResponse a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 2, a, flags);
        y_2.p1(parcel, 3, b, false);
        y_2.p1(parcel, 4, c, false);
        y_2.F1(header, parcel);
    }
}
