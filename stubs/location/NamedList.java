// Stand-in for a Play services location parcel (parcel.ParcelCreator type 25).
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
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
        int header = y_2.u1(20293, parcel);
        y_2.writeTypedList(parcel, 1, c);
        y_2.j1(parcel, 2, b);
        y_2.p1(parcel, 4, a, false);
        y_2.F1(header, parcel);
    }
}
