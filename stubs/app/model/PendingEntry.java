// Stand-in for a Firebase measurement parcel (app.parcel.TypedParcelCreator kind 19).
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, a, false);
        SafeParcelWriter.writeLong(parcel, 2, value);
        SafeParcelWriter.writeInt(parcel, 3, key);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
