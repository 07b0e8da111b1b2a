// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 6).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
