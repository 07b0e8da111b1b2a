// Stand-in for a Play services location parcel (parcel.ParcelCreator type 15).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, a);
        SafeParcelWriter.writeBoolean(parcel, 2, b);
        SafeParcelWriter.writeBoolean(parcel, 3, c);
        SafeParcelWriter.writeBoolean(parcel, 4, d);
        SafeParcelWriter.writeBoolean(parcel, 5, e);
        SafeParcelWriter.writeBoolean(parcel, 6, f);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
