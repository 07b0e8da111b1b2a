// Stand-in for Play services' LocationSettingsStates (parcel.ParcelCreator type 15).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class SettingsFlags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SettingsFlags> CREATOR = new parcel.ParcelCreator(15);
    /**
     * Unlike LocationSettingsStates, which keeps these flags behind getters such as isGpsUsable()
     * and adds isLocationUsable(), this stub has bare public fields.
     */
    public final boolean gpsUsable;
    public final boolean networkLocationUsable;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean networkLocationPresent;
    public final boolean blePresent;

    public SettingsFlags(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable, boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, gpsUsable);
        SafeParcelWriter.writeBoolean(parcel, 2, networkLocationUsable);
        SafeParcelWriter.writeBoolean(parcel, 3, bleUsable);
        SafeParcelWriter.writeBoolean(parcel, 4, gpsPresent);
        SafeParcelWriter.writeBoolean(parcel, 5, networkLocationPresent);
        SafeParcelWriter.writeBoolean(parcel, 6, blePresent);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
