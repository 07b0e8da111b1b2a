// Stand-in for a Play services location parcel (parcel.ParcelCreator type 23).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class SensorParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SensorParams> CREATOR = new parcel.ParcelCreator(23);
    public final float[] a;
    public final float b;
    public final float c;
    public final long d;
    public final byte e;
    public final float f;
    public final float g;

    public SensorParams(float[] a, float b, float c, long d, byte e, float f, float g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeFloatArray(parcel, 1, a);
        y_2.writeFloat(parcel, 4, b);
        y_2.writeFloat(parcel, 5, c);
        y_2.m1(parcel, 6, d);
        y_2.writeByte(parcel, 7, e);
        y_2.writeFloat(parcel, 8, f);
        y_2.writeFloat(parcel, 9, g);
        y_2.F1(header, parcel);
    }
}
