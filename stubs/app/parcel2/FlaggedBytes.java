// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 17).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class FlaggedBytes extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlaggedBytes> CREATOR = new app.parcel2.TypedParcelCreator(17);
    public final boolean a;
    public final byte[] b;

    public FlaggedBytes(boolean a, byte[] b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, a);
        SafeParcelWriter.writeByteArray(parcel, 2, b, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
