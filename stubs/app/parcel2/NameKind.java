// Stand-in for Play services FIDO2's resident key requirement (app.parcel2.TypedParcelCreator kind 5), sent as its bare string.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum NameKind implements Parcelable {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    public static final Parcelable.Creator<NameKind> CREATOR = new TypedParcelCreator(5);
    public final String value;

    NameKind(String value) {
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
