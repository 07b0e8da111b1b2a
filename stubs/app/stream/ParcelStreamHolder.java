// Stand-in for androidx's ParcelImpl (app.parcel.TypedParcelCreator kind 26): reads and writes its own contents.
package app.stream;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public final class ParcelStreamHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelStreamHolder> CREATOR = new TypedParcelCreator(26);
    /**
     * A Bundle, where ParcelImpl holds a VersionedParcelable.
     */
    public final Bundle a;

    public ParcelStreamHolder(Parcel in) {
        a = in.readBundle(ParcelStreamHolder.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(a);
    }
}
