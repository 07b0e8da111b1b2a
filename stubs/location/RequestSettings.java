// Stand-in for a Play services location parcel (parcel.ParcelCreator type 13).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class RequestSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestSettings> CREATOR = new parcel.ParcelCreator(13);
    public final ArrayList<LocationRequest> a;
    public final boolean b;
    public final boolean c;

    public RequestSettings(ArrayList<LocationRequest> a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeTypedList(parcel, 1, a);
        y_2.Z0(parcel, 2, b);
        y_2.Z0(parcel, 3, c);
        y_2.F1(header, parcel);
    }
}
