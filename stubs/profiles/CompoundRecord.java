// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 1).
package profiles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import records.ProviderInfo;
import safeparcel.AbstractSafeParcelable;

public final class CompoundRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CompoundRecord> CREATOR = new com.google.android.material.timepicker.ParcelCreator(1);
    public final UserProfile a;
    public final NamedFlagRecord b;
    public final ProviderInfo c;

    public CompoundRecord(UserProfile a, NamedFlagRecord b, ProviderInfo c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, a, flags);
        SafeParcelWriter.writeParcelable(parcel, 2, b, flags);
        SafeParcelWriter.writeParcelable(parcel, 3, c, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
