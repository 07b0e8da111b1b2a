// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 4).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class FileInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FileInfo> CREATOR = new app.parcel2.TypedParcelCreator(4);
    public final String a;
    public final String b;
    public final String c;
    public final byte[] d;

    public FileInfo(String a, String b, String c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, d, false);
        SafeParcelWriter.writeString(parcel, 3, a, false);
        SafeParcelWriter.writeString(parcel, 4, b, false);
        SafeParcelWriter.writeString(parcel, 5, c, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
