// Stand-in for Play services FIDO2's attestation conveyance preference (app.parcel2.TypedParcelCreator kind 11), sent as its bare string.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum RequestType implements Parcelable {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public static final Parcelable.Creator<RequestType> CREATOR = new TypedParcelCreator(11);
    public final String value;

    RequestType(String value) {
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
