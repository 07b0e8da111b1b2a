// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 20).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class CountedLabel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CountedLabel> CREATOR = new app.parcel2.TypedParcelCreator(20);
    public final int a;
    public final String b;
    public final int c;

    public CountedLabel(int a, String b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, a);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeInt(parcel, 4, c);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
