// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 18).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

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
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 2, a, false);
        y_2.writeParcelable(parcel, 3, b, flags);
        y_2.p1(parcel, 4, c, false);
        y_2.m1(parcel, 5, d);
        y_2.F1(header, parcel);
    }
}
