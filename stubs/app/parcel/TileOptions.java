// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 2).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class TileOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TileOptions> CREATOR = new TypedParcelCreator(2);
    public final int a;
    public final BinderWrapper b;
    public final Float c;

    public TileOptions(int a, BinderWrapper b, Float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 2, a);
        y_2.writeBinder(parcel, 3, b == null ? null : b.a.asBinder());
        y_2.writeFloatObject(parcel, 4, c);
        y_2.F1(header, parcel);
    }
}
