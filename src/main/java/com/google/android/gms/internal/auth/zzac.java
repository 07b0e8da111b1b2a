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
 * This call sends one boolean to the service and reports success as soon as the call is sent.
 */
final class zzac extends d_2 {
   final boolean zza;

   public zzac(zzal owner, i_2 api, p_2 client, boolean enabled) {
      super(api, client);
      this.zza = enabled;
   }

   @Override
   public final t_2 createFailedResult(Status status) {
      return new zzaj(status);
   }

   @Override
   public final void doExecute(b_2 anyClient) {
      ServiceClient service = (ServiceClient)((zzam)anyClient).getService();
      boolean enabled = this.zza;
      zza proxy = (ServiceStub)service;
      // The boolean is written before the call is sent with code 1, and the service reads the
      // fields in this order.
      Parcel parcel = proxy.zza();
      zzc.zzc(parcel, enabled);
      proxy.zzc(1, parcel);
      // Success is set right after sending, without waiting for any reply from the service.
      setResult(new zzaj(Status.e));
   }

   @Override
   public final void setResult(Object result) {
      super.setResult((t_2)result);
   }
}
