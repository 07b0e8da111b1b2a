/*
 * Rebuilds a zzaq from a safe parcel. It reads the object header to find the end offset, then
 * loops over field headers until that offset: field 1 fills the version and field 2 the string.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class zzar implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int versionCode = 0;
      String value = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header, the field id. For example, header
         // 0x00080002 gives id 2.
         switch ((char)header) {
            case 1:
               versionCode = ParcelReader.readIntField(header, parcel);
               break;
            case 2:
               value = ParcelReader.readStringField(header, parcel);
               break;
            default:
               // Unknown ids are skipped by their size, so extra fields from a newer writer do not
               // break reading.
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.finishHeader(end, parcel);
      // If field 2 never appeared, value is still null and the zzaq constructor throws.
      return new zzaq(versionCode, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzaq[size];
   }
}
