// Stand-in for Material's TimeModel (the timepicker ParcelCreator type 0): reads and writes its own four ints.
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelHolder> CREATOR = new ParcelCreator(0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public ParcelHolder(Parcel in) {
        a = in.readInt();
        b = in.readInt();
        c = in.readInt();
        d = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeInt(b);
        parcel.writeInt(c);
        parcel.writeInt(d);
    }
}
