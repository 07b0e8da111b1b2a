// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 12).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, a);
        SafeParcelWriter.writeFloat(parcel, 3, b);
        SafeParcelWriter.writeInt(parcel, 4, c);
        SafeParcelWriter.writeFloat(parcel, 5, d);
        SafeParcelWriter.writeBoolean(parcel, 6, e);
        SafeParcelWriter.writeBoolean(parcel, 7, f);
        SafeParcelWriter.writeBoolean(parcel, 8, g);
        SafeParcelWriter.writeParcelable(parcel, 9, h, flags);
        SafeParcelWriter.writeParcelable(parcel, 10, i, flags);
        SafeParcelWriter.writeInt(parcel, 11, j);
        SafeParcelWriter.writeTypedList(parcel, 12, k);
        SafeParcelWriter.writeTypedList(parcel, 13, l);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
