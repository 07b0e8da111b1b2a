// Stand-in for a Play services sign-in parcel (app.parcel.TypedParcelCreator kind 22).
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class IntentRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentRecord> CREATOR = new app.parcel.TypedParcelCreator(22);
    public final int a;
    public final int b;
    public final Intent c;

    public IntentRecord(int a, int b, Intent c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 1, a);
        y_2.j1(parcel, 2, b);
        y_2.writeParcelable(parcel, 3, c, flags);
        y_2.F1(header, parcel);
    }
}
