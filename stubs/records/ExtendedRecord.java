// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 9).
package records;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class ExtendedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ExtendedRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(9);
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;
    public final String f;
    public final boolean g;
    public final String h;
    public final int i;
    public final String j;
    public final String k;

    public ExtendedRecord(String a, String b, String c, String d, boolean e, String f, boolean g, String h, int i, String j, String k) {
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
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.writeString(parcel, 3, c, false);
        SafeParcelWriter.writeString(parcel, 4, d, false);
        SafeParcelWriter.writeBoolean(parcel, 5, e);
        SafeParcelWriter.writeString(parcel, 6, f, false);
        SafeParcelWriter.writeBoolean(parcel, 7, g);
        SafeParcelWriter.writeString(parcel, 8, h, false);
        SafeParcelWriter.writeInt(parcel, 9, i);
        SafeParcelWriter.writeString(parcel, 10, j, false);
        SafeParcelWriter.writeString(parcel, 11, k, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
