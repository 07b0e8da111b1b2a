// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 20).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

import safeparcel.AbstractSafeParcelable;

public final class ProviderInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProviderInfo> CREATOR = new com.google.android.material.timepicker.ParcelCreator(20);
    public final String a;
    public final String b;
    public final String c;
    public final zzahr d;
    public final String e;
    public final String f;
    public final String g;

    public ProviderInfo(String a, String b, String c, zzahr d, String e, String f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeString(parcel, 3, c, false);
        SafeParcelWriter.writeParcelable(parcel, 4, d, flags);
        SafeParcelWriter.writeString(parcel, 5, e, false);
        SafeParcelWriter.writeString(parcel, 6, f, false);
        SafeParcelWriter.writeString(parcel, 7, g, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
