// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 16).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class BytePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BytePair> CREATOR = new app.parcel2.TypedParcelCreator(16);
    public final byte[] a;
    public final byte[] b;

    public BytePair(byte[] a, byte[] b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 1, a, false);
        SafeParcelWriter.writeByteArray(parcel, 2, b, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
