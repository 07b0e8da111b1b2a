// Stand-in for Play services FIDO2's error code (app.parcel2.TypedParcelCreator kind 28), sent as its bare int.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum ErrorType implements Parcelable {
    /**
     * Fewer codes than the public enum, which also has ENCODING_ERR.
     */
    NOT_SUPPORTED_ERR(9),
    INVALID_STATE_ERR(11),
    SECURITY_ERR(18),
    NETWORK_ERR(19),
    ABORT_ERR(20),
    TIMEOUT_ERR(23),
    UNKNOWN_ERR(28),
    NOT_ALLOWED_ERR(35);

    public static final Parcelable.Creator<ErrorType> CREATOR = new TypedParcelCreator(28);
    public final int code;

    ErrorType(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
    }
}
