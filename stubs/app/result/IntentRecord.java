// Stand-in for a Play services sign-in parcel (app.parcel.TypedParcelCreator kind 22).
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeInt(parcel, 2, b);
        SafeParcelWriter.writeParcelable(parcel, 3, c, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
