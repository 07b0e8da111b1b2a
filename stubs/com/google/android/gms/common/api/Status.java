// Stand-in for Play services' Status: a status code and an optional message, sent as a safe parcel.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

/**
 * Unlike Play services' Status, this does not implement Result.
 */
public final class Status extends AbstractSafeParcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        code = ParcelReader.readInt(header, parcel);
                        break;
                    case 2:
                        message = ParcelReader.readString(header, parcel);
                        break;
                    default:
                        ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new Status(code, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    /** Status code: 0 is success. */
    public final int a;
    public final String b;

    public Status(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the code and message; Play services' Status also writes its pending intent,
        // connection result and version code.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, a);
        SafeParcelWriter.writeString(parcel, 2, b, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
