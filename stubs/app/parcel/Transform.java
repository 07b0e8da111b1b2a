// Stand-in for a Play services maps parcel (parcel.ParcelCreator type 27).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class Transform extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Transform> CREATOR = new parcel.ParcelCreator(27);
    public final float a;
    public final int b;
    public final int c;
    public final boolean d;
    public final BinderHolder e;

    public Transform(float a, int b, int c, boolean d, BinderHolder e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeFloat(parcel, 2, a);
        y_2.j1(parcel, 3, b);
        y_2.j1(parcel, 4, c);
        y_2.Z0(parcel, 5, d);
        y_2.writeParcelable(parcel, 6, e, flags);
        y_2.F1(header, parcel);
    }
}
