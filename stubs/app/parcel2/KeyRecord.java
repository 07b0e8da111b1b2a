// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 25).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class KeyRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyRecord> CREATOR = new app.parcel2.TypedParcelCreator(25);
    public final long a;
    public final byte[] b;
    public final byte[] c;
    public final byte[] d;

    public KeyRecord(long a, byte[] b, byte[] c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, a);
        SafeParcelWriter.writeByteArray(parcel, 2, b, false);
        SafeParcelWriter.writeByteArray(parcel, 3, c, false);
        SafeParcelWriter.writeByteArray(parcel, 4, d, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
