// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 26).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class KeyList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyList> CREATOR = new app.parcel2.TypedParcelCreator(26);
    public final ArrayList<KeyRecord> a;

    public KeyList(ArrayList<KeyRecord> a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeTypedList(parcel, 1, a);
        y_2.F1(header, parcel);
    }
}
