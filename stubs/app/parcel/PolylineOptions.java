// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 11).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class PolylineOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PolylineOptions> CREATOR = new app.parcel.TypedParcelCreator(11);
    public final ArrayList<LatLng> a;
    public final ArrayList b;
    public final float c;
    public final int d;
    public final int e;
    public final float f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final int j;
    public final ArrayList<WeightedPoint> k;

    public PolylineOptions(ArrayList<LatLng> a, ArrayList b, float c, int d, int e, float f, boolean g, boolean h, boolean i, int j, ArrayList<WeightedPoint> k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeTypedList(parcel, 2, a);
        y_2.writeList(parcel, 3, b);
        y_2.writeFloat(parcel, 4, c);
        y_2.j1(parcel, 5, d);
        y_2.j1(parcel, 6, e);
        y_2.writeFloat(parcel, 7, f);
        y_2.Z0(parcel, 8, g);
        y_2.Z0(parcel, 9, h);
        y_2.Z0(parcel, 10, i);
        y_2.j1(parcel, 11, j);
        y_2.writeTypedList(parcel, 12, k);
        y_2.F1(header, parcel);
    }
}
