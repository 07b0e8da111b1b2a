/*
 * API call that sends a zzaf callback and an Account to the remote auth service as transaction
 * code 3. No result is set after the send; the zzaf wrapping this call is passed along with the
 * account. On failure a zzak carrying the status is produced instead.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import authservice.ServiceClient;
import authservice.ServiceStub;

final class zzag extends BaseImplementation.ApiMethodImpl {
   final Account zza;

   public zzag(zzal owner, Api api, GoogleApiClient client, Account account) {
      super(api, client);
      this.zza = account;
   }

   @Override
   public final Result createFailedResult(Status status) {
      return new zzak(status);
   }

   @Override
   public final void doExecute(Api.AnyClient anyClient) {
      ServiceClient service = (ServiceClient)((zzam)anyClient).getService();
      zzaf callback = new zzaf(this);
      Account account = this.zza;
      zza proxy = (ServiceStub)service;
      Parcel parcel = proxy.zza();
      // The callback goes before the account; the receiver reads fields in this order, so swapping
      // them would corrupt the message.
      zzc.zze(parcel, callback);
      zzc.zzd(parcel, account);
      // Returns without calling setResult, unlike zzac.
      proxy.zzc(3, parcel);
   }

   @Override
   public final void setResult(Object result) {
      super.setResult((Result)result);
   }
}
