// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 14).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class TimestampedToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampedToken> CREATOR = new com.google.android.material.timepicker.ParcelCreator(14);
    public final long a;
    public final String b;
    public final String c;
    public final String d;

    public TimestampedToken(long a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, b, false);
        SafeParcelWriter.writeString(parcel, 2, c, false);
        SafeParcelWriter.writeLong(parcel, 3, a);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
