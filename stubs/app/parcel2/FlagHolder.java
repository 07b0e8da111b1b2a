// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 8).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class FlagHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagHolder> CREATOR = new app.parcel2.TypedParcelCreator(8);
    public final boolean a;

    public FlagHolder(boolean a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.Z0(parcel, 1, a);
        y_2.F1(header, parcel);
    }
}
