// Stand-in for a Play services location parcel (parcel.ParcelCreator type 15).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class SettingsFlags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SettingsFlags> CREATOR = new parcel.ParcelCreator(15);
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;

    public SettingsFlags(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.Z0(parcel, 1, a);
        y_2.Z0(parcel, 2, b);
        y_2.Z0(parcel, 3, c);
        y_2.Z0(parcel, 4, d);
        y_2.Z0(parcel, 5, e);
        y_2.Z0(parcel, 6, f);
        y_2.F1(header, parcel);
    }
}
