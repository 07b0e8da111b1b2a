// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 17).
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class StreamRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StreamRecord> CREATOR = new app.parcel.TypedParcelCreator(17);
    public final Bundle a;

    public StreamRecord(Bundle a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeBundle(parcel, 2, a);
        y_2.F1(header, parcel);
    }
}
