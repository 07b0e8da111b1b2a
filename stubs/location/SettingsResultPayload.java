// Stand-in for Play services' LocationSettingsResult (parcel.ParcelCreator type 14).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

/**
 * Unlike LocationSettingsResult, this stub does not implement Result and has no getStatus or
 * getLocationSettingsStates.
 */
public final class SettingsResultPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SettingsResultPayload> CREATOR = new parcel.ParcelCreator(14);
    public final Status status;
    public final SettingsFlags locationSettingsStates;

    public SettingsResultPayload(Status status, SettingsFlags locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags);
        SafeParcelWriter.writeParcelable(parcel, 2, locationSettingsStates, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
