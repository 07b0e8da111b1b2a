// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 20).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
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
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, a, false);
        y_2.p1(parcel, 2, b, false);
        y_2.p1(parcel, 3, c, false);
        y_2.writeParcelable(parcel, 4, d, flags);
        y_2.p1(parcel, 5, e, false);
        y_2.p1(parcel, 6, f, false);
        y_2.p1(parcel, 7, g, false);
        y_2.F1(header, parcel);
    }
}
