// Stand-in for Play services FIDO2's authenticator attachment (app.parcel2.TypedParcelCreator kind 3), sent as its bare string.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum Token implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<Token> CREATOR = new TypedParcelCreator(3);
    private final String value;

    Token(String value) {
        this.value = value;
    }

    public static Token parse(String value) throws MalformedValueException {
        for (Token constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        throw new MalformedValueException(value);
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
