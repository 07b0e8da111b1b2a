// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 14).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, b, flags);
        SafeParcelWriter.writeParcelable(parcel, 4, c, flags);
        SafeParcelWriter.writeParcelable(parcel, 5, d, flags);
        SafeParcelWriter.writeParcelable(parcel, 6, e, flags);
        SafeParcelWriter.writeParcelable(parcel, 7, f, flags);
        SafeParcelWriter.writeParcelable(parcel, 8, g, flags);
        SafeParcelWriter.writeParcelable(parcel, 9, h, flags);
        SafeParcelWriter.writeParcelable(parcel, 10, i, flags);
        SafeParcelWriter.writeParcelable(parcel, 11, j, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
