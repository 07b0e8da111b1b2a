// Stand-in for Material's CalendarConstraints.DateValidator: a parcelable rule on selectable dates.
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface b_2 extends Parcelable {
}
