// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 8).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class NamedFlagRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedFlagRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(8);
    public final String a;
    public final String b;
    public final boolean c;

    public NamedFlagRecord(String a, String b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeBoolean(parcel, 3, c);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
