// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 0).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class OverlayOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OverlayOptions> CREATOR = new app.parcel.TypedParcelCreator(0);
    public final IBinder a;
    public final boolean b;
    public final float c;
    public final boolean d;
    public final float e;
    public DataHolder provider;

    /** Visible, fading in, at z-index 0 and opaque, with no tile provider yet. */
    public OverlayOptions() {
        this(null, true, 0f, true, 0f);
    }

    public OverlayOptions(IBinder a, boolean b, float c, boolean d, float e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeBinder(parcel, 2, a);
        y_2.Z0(parcel, 3, b);
        y_2.writeFloat(parcel, 4, c);
        y_2.Z0(parcel, 5, d);
        y_2.writeFloat(parcel, 6, e);
        y_2.F1(header, parcel);
    }
}
