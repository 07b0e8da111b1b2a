// Stand-in for Play services FIDO2's COSE algorithm identifier (app.parcel2.TypedParcelCreator kind 24), sent as its bare int.
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public enum CodeType implements Parcelable {
    ES256(-7),
    EDDSA(-8),
    RS256(-257);

    public static final Parcelable.Creator<CodeType> CREATOR = new TypedParcelCreator(24);
    private final int code;

    CodeType(int code) {
        this.code = code;
    }

    /**
     * Only three codes resolve, so others throw here; the public enum maps more.
     */
    public static CodeType fromCode(int code) throws UnknownCodeException {
        for (CodeType algorithm : values()) {
            if (algorithm.code == code) {
                return algorithm;
            }
        }
        throw new UnknownCodeException(code);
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
