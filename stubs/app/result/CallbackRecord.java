// Stand-in for a Play services sign-in parcel (app.parcel.TypedParcelCreator kind 24).
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class CallbackRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CallbackRecord> CREATOR = new app.parcel.TypedParcelCreator(24);
    public final int a;
    public final ResolveAccountRequest b;

    public CallbackRecord(int a, ResolveAccountRequest b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
