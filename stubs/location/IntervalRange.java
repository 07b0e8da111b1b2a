// Stand-in for a Play services location parcel (parcel.ParcelCreator type 16).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class IntervalRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntervalRange> CREATOR = new parcel.ParcelCreator(16);
    public final int a;
    public final int b;
    public final long c;
    public final long d;

    public IntervalRange(int a, int b, long c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeLong(parcel, 3, c);
        SafeParcelWriter.writeLong(parcel, 4, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
