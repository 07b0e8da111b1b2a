/*
 * Rebuilds a zzax from a safe parcel. It loops over field headers until the end offset from
 * readHeader, keeping id 1 as the version and id 2 as the token.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class zzay implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int versionCode = 0;
      String token = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast extracts the 16-bit field id from the header; for example, 0x00100002
         // selects case 2.
         switch ((char)header) {
            case 1:
               versionCode = ParcelReader.readIntField(header, parcel);
               break;
            case 2:
               token = ParcelReader.readStringField(header, parcel);
               break;
            default:
               // Skipping unknown ids keeps the position aligned with the next header.
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.finishHeader(end, parcel);
      // A missing token field leaves token null, and the zzax constructor throws.
      return new zzax(versionCode, token);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzax[size];
   }
}
