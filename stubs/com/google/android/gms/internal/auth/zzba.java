// Stand-in for Play services auth's creator of zzaz: version, name and data.
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class zzba implements Parcelable.Creator<zzaz> {
    @Override
    public zzaz createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String name = null;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readIntField(header, parcel);
                    break;
                case 2:
                    name = ParcelReader.readStringField(header, parcel);
                    break;
                case 3:
                    data = ParcelReader.readByteArray(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
            }
        }
        ParcelReader.finishHeader(end, parcel);
        return new zzaz(versionCode, name, data);
    }

    @Override
    public zzaz[] newArray(int size) {
        return new zzaz[size];
    }
}
