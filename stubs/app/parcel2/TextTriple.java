// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 2).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class TextTriple extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextTriple> CREATOR = new app.parcel2.TypedParcelCreator(2);
    public final String a;
    public final String b;
    public final String c;

    public TextTriple(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
