// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 5).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, a);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.writeString(parcel, 3, c, false);
        SafeParcelWriter.writeParcelable(parcel, 4, d, flags);
        SafeParcelWriter.writeParcelable(parcel, 5, e, flags);
        SafeParcelWriter.writeTypedList(parcel, 6, f);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
