// Stand-in for Material's DateValidatorPointForward (app.parcel.TypedParcelCreator kind 28): sent as one long.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public final class d_2 implements b_2 {
    public static final Parcelable.Creator<d_2> CREATOR = new TypedParcelCreator(28);
    /** First selectable point, ms. */
    public final long a;

    public d_2(long a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(a);
    }
}
