// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 12).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class RangeInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RangeInfo> CREATOR = new app.parcel2.TypedParcelCreator(12);
    public final int a;
    public final short b;
    public final short c;

    public RangeInfo(int a, short b, short c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeInt(parcel, 3, c);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
