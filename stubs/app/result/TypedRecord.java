// Stand-in for a Play services sign-in parcel (app.parcel.TypedParcelCreator kind 25).
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.status.StatusRecord;
import safeparcel.AbstractSafeParcelable;

public final class TypedRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TypedRecord> CREATOR = new app.parcel.TypedParcelCreator(25);
    public final int a;
    public final StatusRecord b;
    public final ResolveAccountResponse c;

    public TypedRecord(int a, StatusRecord b, ResolveAccountResponse c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, c, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
