/*
 * Rebuilds a zzav from a safe parcel by reading fields by id until the end offset from the object
 * header. Id 1 is the version, id 2 the name and id 3 the count.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

public final class zzaw implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int versionCode = 0;
      String name = null;
      int count = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits, the field id, pick the case; the upper bits describe the field's
         // size.
         switch ((char)header) {
            case 1:
               versionCode = ParcelReader.readIntField(header, parcel);
               break;
            case 2:
               name = ParcelReader.readStringField(header, parcel);
               break;
            case 3:
               count = ParcelReader.readIntField(header, parcel);
               // A missing field 3 leaves count at 0 without error.
               break;
            default:
               // Unknown ids are skipped by their recorded size.
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.finishHeader(end, parcel);
      // A missing field 2 leaves name null, and the constructor then throws.
      return new zzav(versionCode, name, count);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzav[size];
   }
}
