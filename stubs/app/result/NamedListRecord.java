// Stand-in for a Play services sign-in parcel (app.parcel.TypedParcelCreator kind 23).
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class NamedListRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedListRecord> CREATOR = new app.parcel.TypedParcelCreator(23);
    public final String a;
    public final ArrayList<String> b;

    public NamedListRecord(String a, ArrayList<String> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, b, false);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
