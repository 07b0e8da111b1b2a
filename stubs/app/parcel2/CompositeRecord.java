// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 13).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, c, flags);
        SafeParcelWriter.writeParcelable(parcel, 4, d, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
