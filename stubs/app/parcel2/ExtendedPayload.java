// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 14).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class ExtendedPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedPayload> CREATOR = new app.parcel2.TypedParcelCreator(14);
    public final NameRecord a;
    public final KeyList b;
    public final FlagHolder c;
    public final AuxData d;
    public final Credential e;
    public final Signature f;
    public final EnabledHolder g;
    public final Schedule h;
    public final Metadata i;
    public final Extras j;

    public ExtendedPayload(NameRecord a, KeyList b, FlagHolder c, AuxData d, Credential e, Signature f, EnabledHolder g, Schedule h, Metadata i, Extras j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 2, a, flags);
        y_2.writeParcelable(parcel, 3, b, flags);
        y_2.writeParcelable(parcel, 4, c, flags);
        y_2.writeParcelable(parcel, 5, d, flags);
        y_2.writeParcelable(parcel, 6, e, flags);
        y_2.writeParcelable(parcel, 7, f, flags);
        y_2.writeParcelable(parcel, 8, g, flags);
        y_2.writeParcelable(parcel, 9, h, flags);
        y_2.writeParcelable(parcel, 10, i, flags);
        y_2.writeParcelable(parcel, 11, j, flags);
        y_2.F1(header, parcel);
    }
}
