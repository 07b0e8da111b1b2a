// Stand-in for a Play services location parcel (parcel.ParcelCreator type 18).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class ClusterParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClusterParams> CREATOR = new parcel.ParcelCreator(18);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public ClusterParams(int a, int b, int c, int d) {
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
        SafeParcelWriter.writeInt(parcel, 3, c);
        SafeParcelWriter.writeInt(parcel, 4, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
