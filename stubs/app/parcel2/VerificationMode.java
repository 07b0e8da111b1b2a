// Stand-in for Play services FIDO2's user verification requirement (app.parcel2.TypedParcelCreator kind 9), sent as its bare string.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum VerificationMode implements Parcelable {
    REQUIRED("required"),
    PREFERRED("preferred"),
    DISCOURAGED("discouraged");

    public static final Parcelable.Creator<VerificationMode> CREATOR = new TypedParcelCreator(9);
    private final String value;

    VerificationMode(String value) {
        this.value = value;
    }

    public static VerificationMode parse(String value) throws UserVerificationException {
        for (VerificationMode constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        throw new UserVerificationException(value);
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
