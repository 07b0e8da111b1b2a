// Stand-in for a Play services maps parcel (parcel.ParcelCreator type default).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class RawBlob extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RawBlob> CREATOR = new parcel.ParcelCreator(29);
    public final byte[] a;
    public final int b;
    public final int c;

    public RawBlob(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeInt(parcel, 3, c);
        SafeParcelWriter.writeByteArray(parcel, 4, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
