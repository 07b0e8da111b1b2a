// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 10).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class PolygonOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new app.parcel.TypedParcelCreator(10);
    public final int a;
    public final int b;
    public final MarkerRef c;

    public PolygonOptions(int a, int b, MarkerRef c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 2, a);
        y_2.j1(parcel, 3, b);
        y_2.writeParcelable(parcel, 4, c, flags);
        y_2.F1(header, parcel);
    }
}
