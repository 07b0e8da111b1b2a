// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 0).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class StatusInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new app.parcel2.TypedParcelCreator(0);
    public final String a;
    public final Integer b;

    public StatusInfo(String a, Integer b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeIntegerObject(parcel, 3, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
