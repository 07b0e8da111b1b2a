// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 23).
package app.parcel2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class UriPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriPayload> CREATOR = new app.parcel2.TypedParcelCreator(23);
    public final MediaPayload a;
    public final Uri b;
    public final byte[] c;

    public UriPayload(MediaPayload a, Uri b, byte[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeParcelable(parcel, 2, a, flags);
        y_2.writeParcelable(parcel, 3, b, flags);
        y_2.d1(parcel, 4, c, false);
        y_2.F1(header, parcel);
    }
}
