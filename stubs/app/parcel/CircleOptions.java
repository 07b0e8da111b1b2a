// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 12).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class CircleOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CircleOptions> CREATOR = new app.parcel.TypedParcelCreator(12);
    public final ArrayList<LatLng> a;
    public final float b;
    public final int c;
    public final float d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final TileOptions h;
    public final TileOptions i;
    public final int j;
    public final ArrayList<WeightedPoint> k;
    public final ArrayList<WeightedPoint2> l;

    public CircleOptions(ArrayList<LatLng> a, float b, int c, float d, boolean e, boolean f, boolean g, TileOptions h, TileOptions i, int j, ArrayList<WeightedPoint> k, ArrayList<WeightedPoint2> l) {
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
        this.l = l;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeTypedList(parcel, 2, a);
        y_2.writeFloat(parcel, 3, b);
        y_2.j1(parcel, 4, c);
        y_2.writeFloat(parcel, 5, d);
        y_2.Z0(parcel, 6, e);
        y_2.Z0(parcel, 7, f);
        y_2.Z0(parcel, 8, g);
        y_2.writeParcelable(parcel, 9, h, flags);
        y_2.writeParcelable(parcel, 10, i, flags);
        y_2.j1(parcel, 11, j);
        y_2.writeTypedList(parcel, 12, k);
        y_2.writeTypedList(parcel, 13, l);
        y_2.F1(header, parcel);
    }
}
