// Stand-in for a Play services location parcel (parcel.ParcelCreator type 24).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class TimeFlag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeFlag> CREATOR = new parcel.ParcelCreator(24);
    public final long a;
    public final boolean b;

    public TimeFlag(long a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, a);
        SafeParcelWriter.writeBoolean(parcel, 6, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
