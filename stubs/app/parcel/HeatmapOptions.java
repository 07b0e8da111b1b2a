// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 3).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class HeatmapOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<HeatmapOptions> CREATOR = new app.parcel.TypedParcelCreator(3);
    public final LatLng a;
    public final double b;
    public final float c;
    public final int d;
    public final int e;
    public final float f;
    public final boolean g;
    public final boolean h;
    public final ArrayList<WeightedPoint> i;

    public HeatmapOptions(LatLng a, double b, float c, int d, int e, float f, boolean g, boolean h, ArrayList<WeightedPoint> i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeDouble(parcel, 3, b);
        SafeParcelWriter.writeFloat(parcel, 4, c);
        SafeParcelWriter.writeInt(parcel, 5, d);
        SafeParcelWriter.writeInt(parcel, 6, e);
        SafeParcelWriter.writeFloat(parcel, 7, f);
        SafeParcelWriter.writeBoolean(parcel, 8, g);
        SafeParcelWriter.writeBoolean(parcel, 9, h);
        SafeParcelWriter.writeTypedList(parcel, 10, i);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
