// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 10).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, a);
        SafeParcelWriter.writeInt(parcel, 3, b);
        SafeParcelWriter.writeParcelable(parcel, 4, c, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
