// Stand-in for Material's Month (app.parcel.TypedParcelCreator default kind): a year and month, sent as two ints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public final class o_2 implements Parcelable {
    public static final Parcelable.Creator<o_2> CREATOR = new TypedParcelCreator(29);
    /** Year. */
    public final int b;
    /** Month, 0-based. */
    public final int c;

    private o_2(int year, int month) {
        this.b = year;
        this.c = month;
    }

    /** Month.create(year, month). */
    public static o_2 a(int year, int month) {
        return new o_2(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(b);
        parcel.writeInt(c);
    }
}
