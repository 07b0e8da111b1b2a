// Stand-in for a Play services location parcel (parcel.ParcelCreator type 14).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class SettingsResultPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SettingsResultPayload> CREATOR = new parcel.ParcelCreator(14);
    public final Status a;
    public final SettingsFlags b;

    public SettingsResultPayload(Status a, SettingsFlags b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
