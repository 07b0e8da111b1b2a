// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 0).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class OverlayOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OverlayOptions> CREATOR = new app.parcel.TypedParcelCreator(0);
    public final IBinder a;
    public final boolean b;
    public final float c;
    public final boolean d;
    public final float e;
    /**
     * Never parceled and leaves a unchanged, unlike maps TileOverlayOptions.tileProvider, which
     * also sets the provider binder that gets written.
     */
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBinder(parcel, 2, a);
        SafeParcelWriter.writeBoolean(parcel, 3, b);
        SafeParcelWriter.writeFloat(parcel, 4, c);
        SafeParcelWriter.writeBoolean(parcel, 5, d);
        SafeParcelWriter.writeFloat(parcel, 6, e);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
