// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 3).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.writeString(parcel, 3, c, false);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.writeTypedList(parcel, 5, e);
        SafeParcelWriter.writeStringList(parcel, 6, f, false);
        SafeParcelWriter.writeString(parcel, 7, g, false);
        SafeParcelWriter.writeBooleanObject(parcel, 8, h, false);
        SafeParcelWriter.writeParcelable(parcel, 9, i, flags);
        SafeParcelWriter.writeBoolean(parcel, 10, j);
        SafeParcelWriter.writeParcelable(parcel, 11, k, flags);
        SafeParcelWriter.writeParcelable(parcel, 12, l, flags);
        SafeParcelWriter.writeTypedList(parcel, 13, m);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
