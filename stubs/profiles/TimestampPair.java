// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 4).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class TimestampPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampPair> CREATOR = new com.google.android.material.timepicker.ParcelCreator(4);
    public final long a;
    public final long b;

    public TimestampPair(long a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, a);
        SafeParcelWriter.writeLong(parcel, 2, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
