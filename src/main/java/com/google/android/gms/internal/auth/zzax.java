/*
 * Safe-parcel value wrapping a required token string next to a version number. writeToParcel
 * writes the version as field 1 and the token as field 2; zzay reads them back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class zzax extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzax> CREATOR = new zzay();
   final int zza;
   public final String zzb;

   public zzax(int versionCode, String token) {
      // The versionCode argument is ignored; zza is always 1.
      this.zza = 1;
      // A null token throws here, so neither constructor accepts one.
      Preconditions.checkNotNull(token);
      this.zzb = token;
   }

   public zzax(String token) {
      this(1, token);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.zza);
      SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
