// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 18).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class TimedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedRecord> CREATOR = new app.parcel.TypedParcelCreator(18);
    public final String a;
    public final StreamRecord b;
    public final String c;
    public final long d;

    public TimedRecord(String a, StreamRecord b, String c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeParcelable(parcel, 3, b, flags);
        SafeParcelWriter.writeString(parcel, 4, c, false);
        SafeParcelWriter.writeLong(parcel, 5, d);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
