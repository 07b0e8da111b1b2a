// Stand-in for a Play services location parcel (parcel.ParcelCreator type 20).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new parcel.ParcelCreator(20);
    public final int a;
    public final int b;

    public VersionInfo(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
