// Stand-in for a Play services location parcel (parcel.ParcelCreator type 21).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class ScopeList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeList> CREATOR = new parcel.ParcelCreator(21);
    public final ArrayList<VersionInfo> a;
    public final String b;
    public final ArrayList<ClientIdentity> c;
    public final String d;

    public ScopeList(ArrayList<VersionInfo> a, String b, ArrayList<ClientIdentity> c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, a);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeTypedList(parcel, 3, c);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
