// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 7).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import records.ExpiringCredential;
import records.TimestampedToken;
import safeparcel.AbstractSafeParcelable;

public final class ListPairRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListPairRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(7);
    public final ArrayList<TimestampedToken> a;
    public final ArrayList<ExpiringCredential> b;

    public ListPairRecord(ArrayList<TimestampedToken> a, ArrayList<ExpiringCredential> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, a);
        SafeParcelWriter.writeTypedList(parcel, 2, b);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
