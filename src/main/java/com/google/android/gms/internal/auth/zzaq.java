/*
 * Safe-parcel value holding a version number and a required string. The string is written as field
 * 2 after the version in field 1, and zzar reads both back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class zzaq extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
   final int zza;
   public final String zzb;

   public zzaq(int versionCode, String value) {
      // The versionCode argument is ignored, so every instance stores 1, even one read from a
      // parcel that carried another version.
      this.zza = 1;
      // Throws on a null string, so a parcel lacking field 2 cannot be read back.
      Preconditions.checkNotNull(value);
      this.zzb = value;
   }

   public zzaq(String value) {
      this(1, value);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.zza);
      SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
