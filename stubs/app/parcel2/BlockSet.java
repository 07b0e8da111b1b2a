// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 18).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class BlockSet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BlockSet> CREATOR = new app.parcel2.TypedParcelCreator(18);
    public final byte[] a;
    public final byte[] b;
    public final byte[] c;
    public final byte[] d;
    public final byte[] e;

    public BlockSet(byte[] a, byte[] b, byte[] c, byte[] d, byte[] e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, a, false);
        SafeParcelWriter.writeByteArray(parcel, 3, b, false);
        SafeParcelWriter.writeByteArray(parcel, 4, c, false);
        SafeParcelWriter.writeByteArray(parcel, 5, d, false);
        SafeParcelWriter.writeByteArray(parcel, 6, e, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
