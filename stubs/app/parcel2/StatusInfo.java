// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 0).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class StatusInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new app.parcel2.TypedParcelCreator(0);
    public final String a;
    public final Integer b;

    public StatusInfo(String a, Integer b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 2, a, false);
        y_2.writeIntegerObject(parcel, 3, b);
        y_2.F1(header, parcel);
    }
}
