// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 22).
package app.parcel2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class UriRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriRecord> CREATOR = new app.parcel2.TypedParcelCreator(22);
    public final Descriptor a;
    public final Uri b;
    public final byte[] c;

    public UriRecord(Descriptor a, Uri b, byte[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, b, flags);
        SafeParcelWriter.writeByteArray(parcel, 4, c, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
