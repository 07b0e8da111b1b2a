// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 2).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeByteArray(parcel, 2, b, false);
        SafeParcelWriter.writeString(parcel, 3, c, false);
        SafeParcelWriter.writeTypedList(parcel, 4, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
