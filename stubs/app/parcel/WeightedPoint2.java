// Stand-in for a Play services maps parcel (parcel.ParcelCreator type 28).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class WeightedPoint2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WeightedPoint2> CREATOR = new parcel.ParcelCreator(28);
    public final Transform a;
    public final double b;

    public WeightedPoint2(Transform a, double b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeDouble(parcel, 3, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
