// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 13).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class CompositeRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CompositeRecord> CREATOR = new app.parcel2.TypedParcelCreator(13);
    public final ItemList a;
    public final BytePair b;
    public final ToggleHolder c;
    public final FlaggedBytes d;

    public CompositeRecord(ItemList a, BytePair b, ToggleHolder c, FlaggedBytes d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 1, a, flags);
        y_2.writeParcelable(parcel, 2, b, flags);
        y_2.writeParcelable(parcel, 3, c, flags);
        y_2.writeParcelable(parcel, 4, d, flags);
        y_2.F1(header, parcel);
    }
}
