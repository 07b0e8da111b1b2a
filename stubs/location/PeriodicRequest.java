// Stand-in for a Play services location parcel (parcel.ParcelCreator type 8).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zze;

import safeparcel.AbstractSafeParcelable;

public final class PeriodicRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PeriodicRequest> CREATOR = new parcel.ParcelCreator(8);
    public final long a;
    public final int b;
    public final boolean c;
    public final zze d;

    public PeriodicRequest(long a, int b, boolean c, zze d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, a);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeBoolean(parcel, 3, c);
        SafeParcelWriter.writeParcelable(parcel, 5, d, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
