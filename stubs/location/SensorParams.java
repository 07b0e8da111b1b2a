// Stand-in for a Play services location parcel (parcel.ParcelCreator type 23).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloatArray(parcel, 1, a);
        SafeParcelWriter.writeFloat(parcel, 4, b);
        SafeParcelWriter.writeFloat(parcel, 5, c);
        SafeParcelWriter.writeLong(parcel, 6, d);
        SafeParcelWriter.writeByte(parcel, 7, e);
        SafeParcelWriter.writeFloat(parcel, 8, f);
        SafeParcelWriter.writeFloat(parcel, 9, g);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
