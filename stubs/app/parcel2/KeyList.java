// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 26).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, a);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
