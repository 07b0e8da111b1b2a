/*
 * Safe-parcel value pairing a required name with a required byte array. Fields are written in the
 * order version, name, bytes under ids 1, 2 and 3. The array is written without a null marker,
 * which matches the non-null checks in the constructor.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class zzaz extends AbstractSafeParcelable {
   public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
   final int zza;
   public final String zzb;
   public final byte[] zzc;

   public zzaz(int versionCode, String name, byte[] data) {
      // The versionCode argument is ignored; zza is always 1.
      this.zza = 1;
      Preconditions.checkNotNull(name);
      this.zzb = name;
      // A null array throws, though an empty one is accepted.
      Preconditions.checkNotNull(data);
      // The array reference is stored as given, so later changes by the caller show up in what
      // gets written.
      this.zzc = data;
   }

   public zzaz(String name, byte[] data) {
      this(1, name, data);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.zza);
      SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
      SafeParcelWriter.writeByteArray(parcel, 3, this.zzc, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
