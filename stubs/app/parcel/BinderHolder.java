// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 13).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y_2;

import safeparcel.AbstractSafeParcelable;

public final class BinderHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new app.parcel.TypedParcelCreator(13);
    public final IBinder a;

    public BinderHolder(IBinder a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = y_2.u1(20293, parcel);
        y_2.writeBinder(parcel, 2, a);
        y_2.F1(header, parcel);
    }
}
