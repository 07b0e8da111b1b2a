// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 1).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import safeparcel.AbstractSafeParcelable;

public final class LatLngBoundsBuilder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLngBoundsBuilder> CREATOR = new app.parcel.TypedParcelCreator(1);
    public final LatLng a;
    public final LatLng b;
    public final LatLng c;
    public final LatLng d;
    public final LatLngBounds e;

    public LatLngBoundsBuilder(LatLng a, LatLng b, LatLng c, LatLng d, LatLngBounds e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, b, flags);
        SafeParcelWriter.writeParcelable(parcel, 4, c, flags);
        SafeParcelWriter.writeParcelable(parcel, 5, d, flags);
        SafeParcelWriter.writeParcelable(parcel, 6, e, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
