/*
 * A Parcelable with no state. Its writeToParcel writes nothing, so a parcel holds no bytes for it,
 * and describeContents reports no special objects.
 */
package scansettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.timepicker.ParcelCreator;

/** A configuration with no values: it writes and reads nothing (the creator's default type). */
public final class EmptyConfig implements Parcelable {
    public static final Parcelable.Creator<EmptyConfig> CREATOR = new ParcelCreator(26);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
