// Stand-in for Play services FIDO2's token binding status (app.parcel2.TypedParcelCreator kind 6), sent as its bare string.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum StateKind implements Parcelable {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public static final Parcelable.Creator<StateKind> CREATOR = new TypedParcelCreator(6);
    public final String value;

    StateKind(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
