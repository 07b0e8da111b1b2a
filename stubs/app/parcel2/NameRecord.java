// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind default).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class NameRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NameRecord> CREATOR = new app.parcel2.TypedParcelCreator(29);
    public final String a;

    public NameRecord(String a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
