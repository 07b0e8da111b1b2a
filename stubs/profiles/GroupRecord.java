// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 5).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import java.util.ArrayList;

import records.ExpiringCredential;
import records.ProviderInfo;
import records.TimestampedToken;
import safeparcel.AbstractSafeParcelable;

public final class GroupRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GroupRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(5);
    public final ArrayList<TimestampedToken> a;
    public final EntryRecord b;
    public final String c;
    public final ProviderInfo d;
    public final UserProfile e;
    public final ArrayList<ExpiringCredential> f;

    public GroupRecord(ArrayList<TimestampedToken> a, EntryRecord b, String c, ProviderInfo d, UserProfile e, ArrayList<ExpiringCredential> f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeTypedList(parcel, 1, a);
        y_2.writeParcelable(parcel, 2, b, flags);
        y_2.p1(parcel, 3, c, false);
        y_2.writeParcelable(parcel, 4, d, flags);
        y_2.writeParcelable(parcel, 5, e, flags);
        y_2.writeTypedList(parcel, 6, f);
        y_2.F1(header, parcel);
    }
}
