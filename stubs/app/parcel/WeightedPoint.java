// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 9).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class WeightedPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WeightedPoint> CREATOR = new app.parcel.TypedParcelCreator(9);
    public final int a;
    public final Float b;

    public WeightedPoint(int a, Float b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, a);
        SafeParcelWriter.writeFloatObject(parcel, 3, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
