// Stand-in for a Play services location parcel (parcel.ParcelCreator type 17).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class ClusterList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClusterList> CREATOR = new parcel.ParcelCreator(17);
    public final int a;
    public final ArrayList<ClusterParams> b;

    public ClusterList(int a, ArrayList<ClusterParams> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, b);
        SafeParcelWriter.writeInt(parcel, 2, a);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
