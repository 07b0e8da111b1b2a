// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 3).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;
import com.google.android.gms.internal.firebase_auth_api.zzagl;

import java.util.ArrayList;

import records.ProviderInfo;
import records.StringTriple;
import safeparcel.AbstractSafeParcelable;

public final class UserProfile extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfile> CREATOR = new com.google.android.material.timepicker.ParcelCreator(3);
    public final zzagl a;
    public final SignInInfo b;
    public final String c;
    public final String d;
    public final ArrayList<SignInInfo> e;
    public final ArrayList<String> f;
    public final String g;
    public final Boolean h;
    public final TimestampPair i;
    public final boolean j;
    public final ProviderInfo k;
    public final ListPairRecord l;
    public final ArrayList<StringTriple> m;

    public UserProfile(zzagl a, SignInInfo b, String c, String d, ArrayList<SignInInfo> e, ArrayList<String> f, String g, Boolean h, TimestampPair i, boolean j, ProviderInfo k, ListPairRecord l, ArrayList<StringTriple> m) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 1, a, flags);
        y_2.writeParcelable(parcel, 2, b, flags);
        y_2.p1(parcel, 3, c, false);
        y_2.p1(parcel, 4, d, false);
        y_2.writeTypedList(parcel, 5, e);
        y_2.r1(parcel, 6, f);
        y_2.p1(parcel, 7, g, false);
        y_2.a1(parcel, 8, h);
        y_2.writeParcelable(parcel, 9, i, flags);
        y_2.Z0(parcel, 10, j);
        y_2.writeParcelable(parcel, 11, k, flags);
        y_2.writeParcelable(parcel, 12, l, flags);
        y_2.writeTypedList(parcel, 13, m);
        y_2.F1(header, parcel);
    }
}
