// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 15).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class SingleStringHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleStringHolder> CREATOR = new com.google.android.material.timepicker.ParcelCreator(15);
    public final String a;

    public SingleStringHolder(String a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
