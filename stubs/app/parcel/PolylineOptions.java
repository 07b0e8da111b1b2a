// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 11).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 2, a);
        SafeParcelWriter.writeList(parcel, 3, b);
        SafeParcelWriter.writeFloat(parcel, 4, c);
        SafeParcelWriter.writeInt(parcel, 5, d);
        SafeParcelWriter.writeInt(parcel, 6, e);
        SafeParcelWriter.writeFloat(parcel, 7, f);
        SafeParcelWriter.writeBoolean(parcel, 8, g);
        SafeParcelWriter.writeBoolean(parcel, 9, h);
        SafeParcelWriter.writeBoolean(parcel, 10, i);
        SafeParcelWriter.writeInt(parcel, 11, j);
        SafeParcelWriter.writeTypedList(parcel, 12, k);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
