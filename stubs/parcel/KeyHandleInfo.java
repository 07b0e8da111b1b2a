// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 4).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeByteArray(parcel, 3, c, false);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
