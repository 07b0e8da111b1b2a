// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 19).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class PendingEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingEntry> CREATOR = new app.parcel.TypedParcelCreator(19);
    public final String a;
    public final long value;
    public final int key;

    public PendingEntry(String a, long value, int key) {
        this.a = a;
        this.value = value;
        this.key = key;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.p1(parcel, 1, a, false);
        y_2.m1(parcel, 2, value);
        y_2.j1(parcel, 3, key);
        y_2.F1(header, parcel);
    }
}
