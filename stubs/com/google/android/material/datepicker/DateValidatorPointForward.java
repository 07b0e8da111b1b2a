// Stand-in for Material's DateValidatorPointForward (app.parcel.TypedParcelCreator kind 28): sent as one long.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

/**
 * There is no isValid here, unlike Material's date validators, so this one never checks a date.
 */
public final class DateValidatorPointForward implements CalendarConstraints.DateValidator {
    public static final Parcelable.Creator<DateValidatorPointForward> CREATOR = new TypedParcelCreator(28);
    /** The first selectable point, ms. */
    public final long point;

    public DateValidatorPointForward(long point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(point);
    }
}
