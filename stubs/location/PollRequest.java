// Stand-in for a Play services location parcel (parcel.ParcelCreator type 19).
package location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class PollRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PollRequest> CREATOR = new parcel.ParcelCreator(19);
    public final long a;
    public final boolean b;
    public final WorkSource c;
    public final String d;
    public final int[] e;
    public final boolean f;
    public final String g;
    public final long h;
    public final String i;

    public PollRequest(long a, boolean b, WorkSource c, String d, int[] e, boolean f, String g, long h, String i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, a);
        SafeParcelWriter.writeBoolean(parcel, 2, b);
        SafeParcelWriter.writeParcelable(parcel, 3, c, flags);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.writeIntArray(parcel, 5, e);
        SafeParcelWriter.writeBoolean(parcel, 6, f);
        SafeParcelWriter.writeString(parcel, 7, g, false);
        SafeParcelWriter.writeLong(parcel, 8, h);
        SafeParcelWriter.writeString(parcel, 9, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
