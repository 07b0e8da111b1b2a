// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 9).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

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
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 2, a);
        y_2.writeFloatObject(parcel, 3, b);
        y_2.F1(header, parcel);
    }
}
