// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 2).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, a);
        SafeParcelWriter.writeBinder(parcel, 3, b == null ? null : b.a.asBinder());
        SafeParcelWriter.writeFloatObject(parcel, 4, c);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
