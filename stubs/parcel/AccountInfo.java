// Stand-in for a Play services FIDO U2F parcel (parcel.ParcelCreator type 1).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeString(parcel, 3, a, false);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
