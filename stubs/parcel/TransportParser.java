// Stand-in for Play services FIDO U2F's protocol version (parcel.ParcelCreator type 3), sent as its bare string.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public enum TransportParser implements Parcelable {
    UNKNOWN("UNKNOWN"),
    V1("U2F_V1"),
    V2("U2F_V2");

    public static final Parcelable.Creator<TransportParser> CREATOR = new ParcelCreator(3);
    private final String value;

    TransportParser(String value) {
        this.value = value;
    }

    /**
     * Null throws here, unlike Play services' ProtocolVersion.fromString, which returns UNKNOWN
     * for null.
     */
    public static TransportParser fromString(String value) throws InvalidFormatException {
        for (TransportParser version : values()) {
            if (version.value.equals(value)) {
                return version;
            }
        }
        throw new InvalidFormatException(value);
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
