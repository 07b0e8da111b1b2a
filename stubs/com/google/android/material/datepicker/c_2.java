// Stand-in for Material's CalendarConstraints (app.parcel.TypedParcelCreator kind 27): sent by position.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedParcelCreator;

public final class c_2 implements Parcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new TypedParcelCreator(27);
    /** Start month. */
    public final o_2 a;
    /** End month. */
    public final o_2 b;
    public final b_2 c;
    /** Month opened at. */
    public final o_2 d;
    /** First day of the week. */
    public final int e;

    public c_2(o_2 a, o_2 b, b_2 c, o_2 d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(a, 0);
        parcel.writeParcelable(b, 0);
        parcel.writeParcelable(d, 0);
        parcel.writeParcelable(c, 0);
        parcel.writeInt(e);
    }
}
