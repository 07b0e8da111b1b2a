// Stand-in for a Play services location parcel (parcel.ParcelCreator type 22).
package location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zze;

import safeparcel.AbstractSafeParcelable;

public final class WorkRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WorkRequest> CREATOR = new parcel.ParcelCreator(22);
    public final long a;
    public final int b;
    public final int c;
    public final long d;
    public final boolean e;
    public final int f;
    public final WorkSource g;
    public final zze h;

    public WorkRequest(long a, int b, int c, long d, boolean e, int f, WorkSource g, zze h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, a);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeInt(parcel, 3, c);
        SafeParcelWriter.writeLong(parcel, 4, d);
        SafeParcelWriter.writeBoolean(parcel, 5, e);
        SafeParcelWriter.writeParcelable(parcel, 6, g, flags);
        SafeParcelWriter.writeInt(parcel, 7, f);
        SafeParcelWriter.writeParcelable(parcel, 9, h, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
