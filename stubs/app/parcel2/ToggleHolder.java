// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 15).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class ToggleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ToggleHolder> CREATOR = new app.parcel2.TypedParcelCreator(15);
    public final boolean a;

    public ToggleHolder(boolean a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, a);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
