// Stand-in for a Play services maps parcel (parcel.ParcelCreator type 27).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloat(parcel, 2, a);
        SafeParcelWriter.writeInt(parcel, 3, b);
        SafeParcelWriter.writeInt(parcel, 4, c);
        SafeParcelWriter.writeBoolean(parcel, 5, d);
        SafeParcelWriter.writeParcelable(parcel, 6, e, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
