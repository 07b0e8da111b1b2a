// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 7).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class TitleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TitleHolder> CREATOR = new app.parcel.TypedParcelCreator(7);
    public final String a;

    public TitleHolder(String a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
