// Stand-in for a Play services maps parcel (app.parcel.TypedParcelCreator kind 13).
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class BinderHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new app.parcel.TypedParcelCreator(13);
    public final IBinder a;

    public BinderHolder(IBinder a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBinder(parcel, 2, a);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
