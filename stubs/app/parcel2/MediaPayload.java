// Stand-in for a Play services FIDO2 parcel (app.parcel2.TypedParcelCreator kind 1).
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;

public final class MediaPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaPayload> CREATOR = new app.parcel2.TypedParcelCreator(1);
    public final byte[] a;
    public final Double b;
    public final String c;
    public final ArrayList<Attachment> d;
    public final Integer e;
    public final LabelPair f;
    public final String g;
    public final ExtendedPayload h;
    public final Long i;

    public MediaPayload(byte[] a, Double b, String c, ArrayList<Attachment> d, Integer e, LabelPair f, String g, ExtendedPayload h, Long i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, a, false);
        SafeParcelWriter.writeDoubleObject(parcel, 3, b);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.writeTypedList(parcel, 5, d);
        SafeParcelWriter.writeIntegerObject(parcel, 6, e);
        SafeParcelWriter.writeParcelable(parcel, 7, f, flags);
        SafeParcelWriter.writeString(parcel, 8, g, false);
        SafeParcelWriter.writeParcelable(parcel, 9, h, flags);
        SafeParcelWriter.writeLongObject(parcel, 10, i);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
