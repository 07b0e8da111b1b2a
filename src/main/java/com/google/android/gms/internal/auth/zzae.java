package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.t_2;

import authservice.ServiceClient;
import authservice.ServiceStub;

/**
 * This call sends a callback and a string with code 2. Its result arrives later through that
 * callback.
 */
final class zzae extends d_2 {
   final String zza;

   public zzae(zzal owner, i_2 api, p_2 client, String value) {
      super(api, client);
      this.zza = value;
   }

   @Override
   public final t_2 createFailedResult(Status status) {
      // A failed result carries the status and no value.
      return new zzai(status, null);
   }

   @Override
   public final void doExecute(b_2 anyClient) {
      ServiceClient service = (ServiceClient)((zzam)anyClient).getService();
      zzad callback = new zzad(this);
      String value = this.zza;
      zza proxy = (ServiceStub)service;
      // The callback must be written before the string, because the service reads the fields in
      // the order they were written.
      Parcel parcel = proxy.zza();
      zzc.zze(parcel, callback);
      parcel.writeString(value);
      proxy.zzc(2, parcel);
   }

   @Override
   public final void setResult(Object result) {
      super.setResult((t_2)result);
   }
}
