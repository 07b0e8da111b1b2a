// Stand-in for a Play services location parcel (parcel.ParcelCreator type 14).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.y_2;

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
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 1, a, flags);
        y_2.writeParcelable(parcel, 2, b, flags);
        y_2.F1(header, parcel);
    }
}
