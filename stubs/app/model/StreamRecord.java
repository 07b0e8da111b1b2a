// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 17).
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class StreamRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StreamRecord> CREATOR = new app.parcel.TypedParcelCreator(17);
    public final Bundle a;

    public StreamRecord(Bundle a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, a);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
