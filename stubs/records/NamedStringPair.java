// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 17).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class NamedStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedStringPair> CREATOR = new com.google.android.material.timepicker.ParcelCreator(17);
    public final String a;
    public final String b;

    public NamedStringPair(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
