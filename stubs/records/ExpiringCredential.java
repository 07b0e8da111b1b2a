// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 16).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzahp;

import safeparcel.AbstractSafeParcelable;

public final class ExpiringCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExpiringCredential> CREATOR = new com.google.android.material.timepicker.ParcelCreator(16);
    public final String a;
    public final String b;
    public final long c;
    public final zzahp d;

    public ExpiringCredential(String a, String b, long c, zzahp d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeLong(parcel, 3, c);
        SafeParcelWriter.writeParcelable(parcel, 4, d, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
