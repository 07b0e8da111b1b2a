// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 21).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class OptionalRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OptionalRecord> CREATOR = new app.parcel2.TypedParcelCreator(21);
    public final String a;
    public final Boolean b;
    public final String c;
    public final String d;

    public OptionalRecord(String a, Boolean b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeBooleanObject(parcel, 3, b, false);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.writeString(parcel, 5, d, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
