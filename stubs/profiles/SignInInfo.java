// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 2).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class SignInInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInInfo> CREATOR = new com.google.android.material.timepicker.ParcelCreator(2);
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final boolean g;
    public final String h;

    public SignInInfo(String a, String b, String c, String d, String e, String f, boolean g, String h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeString(parcel, 3, e, false);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.writeString(parcel, 5, c, false);
        SafeParcelWriter.writeString(parcel, 6, f, false);
        SafeParcelWriter.writeBoolean(parcel, 7, g);
        SafeParcelWriter.writeString(parcel, 8, h, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
