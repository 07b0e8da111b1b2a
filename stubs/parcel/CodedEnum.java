// Stand-in for Play services FIDO U2F's channel id value type (parcel.ParcelCreator type 0), sent as its bare int code.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public enum CodedEnum implements Parcelable {
    ABSENT(0),
    STRING(1),
    OBJECT(2);

    public static final Parcelable.Creator<CodedEnum> CREATOR = new ParcelCreator(0);
    public final int code;

    CodedEnum(int code) {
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
