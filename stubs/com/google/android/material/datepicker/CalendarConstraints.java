// Stand-in for Material's CalendarConstraints (app.parcel.TypedParcelCreator kind 27): sent by position.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public final class CalendarConstraints implements Parcelable {
    public static final Parcelable.Creator<CalendarConstraints> CREATOR = new TypedParcelCreator(27);
    public final Month start;
    public final Month end;
    public final DateValidator validator;
    /** The month opened at. */
    public final Month openAt;
    public final int firstDayOfWeek;

    /**
     * openAt is not checked against start and end here, unlike Material, whose constructor throws
     * IllegalArgumentException when it falls outside them.
     */
    public CalendarConstraints(Month start, Month end, DateValidator validator, Month openAt, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(start, 0);
        parcel.writeParcelable(end, 0);
        parcel.writeParcelable(openAt, 0);
        parcel.writeParcelable(validator, 0);
        parcel.writeInt(firstDayOfWeek);
    }

    /** A parcelable rule on selectable dates. */
    public interface DateValidator extends Parcelable {
    }
}
