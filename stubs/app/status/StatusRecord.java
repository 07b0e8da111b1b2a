// Stand-in for Play services' ConnectionResult, a parcel whose fields no caller here reads.
package app.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;
import safeparcel.FieldlessCreator;

public final class StatusRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusRecord> CREATOR = new FieldlessCreator<>(StatusRecord::new, StatusRecord[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        y_2.F1(y_2.u1(20293, parcel), parcel);
    }
}
