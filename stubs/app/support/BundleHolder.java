// Stand-in for a Firebase Auth parcel (the timepicker ParcelCreator type 23).
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class BundleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new com.google.android.material.timepicker.ParcelCreator(23);
    public final Bundle a;

    public BundleHolder(Bundle a) {
        this.a = a;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, a);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
