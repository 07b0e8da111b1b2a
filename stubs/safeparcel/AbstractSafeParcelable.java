// Stand-in for Play services' AbstractSafeParcelable: a Parcelable whose subclasses write the safe-parcel format.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
