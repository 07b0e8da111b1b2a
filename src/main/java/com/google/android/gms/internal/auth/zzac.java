/*
 * API call that sends one boolean to the remote auth service as transaction code 1. It reports
 * success as soon as the send returns, without waiting for any reply. A failed call produces a
 * zzaj carrying the failure status.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import authservice.ServiceClient;
import authservice.ServiceStub;

final class zzac extends BaseImplementation.ApiMethodImpl {
   final boolean zza;

   public zzac(zzal owner, Api api, GoogleApiClient client, boolean enabled) {
      super(api, client);
      this.zza = enabled;
   }

   @Override
   public final Result createFailedResult(Status status) {
      return new zzaj(status);
   }

   @Override
   public final void doExecute(Api.AnyClient anyClient) {
      // The client must be a zzam, or the cast throws ClassCastException; its service is then used
      // as a ServiceStub proxy.
      ServiceClient service = (ServiceClient)((zzam)anyClient).getService();
      boolean enabled = this.zza;
      zza proxy = (ServiceStub)service;
      // The proxy supplies the parcel, and zzc then appends the flag to it.
      Parcel parcel = proxy.zza();
      zzc.zzc(parcel, enabled);
      proxy.zzc(1, parcel);
      // Reached only if the transaction did not throw, so success means "sent", not "acted on".
      setResult(new zzaj(Status.RESULT_SUCCESS));
   }

   @Override
   public final void setResult(Object result) {
      super.setResult((Result)result);
   }
}
