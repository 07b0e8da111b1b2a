// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 19).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, a, false);
        SafeParcelWriter.writeByteArray(parcel, 3, b, false);
        SafeParcelWriter.writeByteArray(parcel, 4, c, false);
        SafeParcelWriter.writeStringArray(parcel, 5, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
