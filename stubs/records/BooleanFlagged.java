// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 18).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class BooleanFlagged extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanFlagged> CREATOR = new com.google.android.material.timepicker.ParcelCreator(18);
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;

    public BooleanFlagged(String a, String b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeBoolean(parcel, 4, c);
        SafeParcelWriter.writeBoolean(parcel, 5, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
