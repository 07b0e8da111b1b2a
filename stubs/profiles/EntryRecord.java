// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 6).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import records.ExpiringCredential;
import records.TimestampedToken;
import safeparcel.AbstractSafeParcelable;

public final class EntryRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EntryRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(6);
    public final String a;
    public final String b;
    public final ArrayList<TimestampedToken> c;
    public final ArrayList<ExpiringCredential> d;
    public final UserProfile e;

    public EntryRecord(String a, String b, ArrayList<TimestampedToken> c, ArrayList<ExpiringCredential> d, UserProfile e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeTypedList(parcel, 3, c);
        SafeParcelWriter.writeTypedList(parcel, 4, d);
        SafeParcelWriter.writeParcelable(parcel, 5, e, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
