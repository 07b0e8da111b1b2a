/*
 * Safe-parcel value holding a version, a required name and an int count. writeToParcel lays these
 * out as fields 1, 2 and 3 inside one object header. zzaw reads them back.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class zzav extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
   final int zza;
   public final String zzb;
   public final int zzc;

   public zzav(int versionCode, String name, int count) {
      // The versionCode argument is ignored, so zza is always 1.
      this.zza = 1;
      // A null name throws here; count has no check and may be any int, including zero or
      // negative.
      Preconditions.checkNotNull(name);
      this.zzb = name;
      this.zzc = count;
   }

   public zzav(String name, int count) {
      this(1, name, count);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.zza);
      SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
      // The count goes after the name, under id 3, which zzaw matches by id rather than by
      // position.
      SafeParcelWriter.writeInt(parcel, 3, this.zzc);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
