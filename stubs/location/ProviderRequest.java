// Stand-in for a Play services location parcel (parcel.ParcelCreator type 10).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zze;

import safeparcel.AbstractSafeParcelable;

public final class ProviderRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderRequest> CREATOR = new parcel.ParcelCreator(10);
    public final boolean a;
    public final zze b;

    public ProviderRequest(boolean a, zze b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, a);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
