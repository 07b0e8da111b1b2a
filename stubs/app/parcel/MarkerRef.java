// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 4).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class MarkerRef extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MarkerRef> CREATOR = new app.parcel.TypedParcelCreator(4);
    public final String a;
    public final IBinder b;
    public final int c;
    public final int d;

    public MarkerRef(String a, IBinder b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeBinder(parcel, 3, b);
        SafeParcelWriter.writeInt(parcel, 4, c);
        SafeParcelWriter.writeInt(parcel, 5, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
