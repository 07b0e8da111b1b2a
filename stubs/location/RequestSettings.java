// Stand-in for a Play services location parcel (parcel.ParcelCreator type 13).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, a);
        SafeParcelWriter.writeBoolean(parcel, 2, b);
        SafeParcelWriter.writeBoolean(parcel, 3, c);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
