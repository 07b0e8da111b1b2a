// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 21).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class FlagRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(21);
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;

    public FlagRecord(String a, String b, String c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeString(parcel, 3, c, false);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.writeBoolean(parcel, 5, e);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
