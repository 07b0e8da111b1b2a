// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 7).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class TitleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TitleHolder> CREATOR = new app.parcel.TypedParcelCreator(7);
    public final String a;

    public TitleHolder(String a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 2, a, false);
        y_2.F1(header, parcel);
    }
}
