// Stand-in for a Play services location parcel (parcel.ParcelCreator type 25).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zzek;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class NamedList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedList> CREATOR = new parcel.ParcelCreator(25);
    public final String a;
    public final int b;
    public final ArrayList<zzek> c;

    public NamedList(String a, int b, ArrayList<zzek> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, c);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeString(parcel, 4, a, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
