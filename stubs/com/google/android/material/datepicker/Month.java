// Stand-in for Material's Month (app.parcel.TypedParcelCreator default kind): a year and month, sent as two ints.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public final class Month implements Parcelable {
    public static final Parcelable.Creator<Month> CREATOR = new TypedParcelCreator(29);
    public final int year;
    /** 0-based. */
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Stores year and month exactly as given, unlike Material, which builds them through a lenient
     * UTC calendar, so month 12 there becomes January of the next year.
     */
    public static Month create(int year, int month) {
        return new Month(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(year);
        parcel.writeInt(month);
    }
}
