/*
 * API call that sends a zzad callback followed by a string to the remote auth service as
 * transaction code 2. Unlike zzac, it sets no result after the send; the zzad built from this call
 * is what travels to the service. A failed call yields a zzai with the status and a null second
 * value.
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

final class zzae extends BaseImplementation.ApiMethodImpl {
   final String zza;

   public zzae(zzal owner, Api api, GoogleApiClient client, String value) {
      super(api, client);
      this.zza = value;
   }

   @Override
   public final Result createFailedResult(Status status) {
      return new zzai(status, null);
   }

   @Override
   public final void doExecute(Api.AnyClient anyClient) {
      ServiceClient service = (ServiceClient)((zzam)anyClient).getService();
      // The callback is built from this call, so anything it later reports is tied back to this
      // request.
      zzad callback = new zzad(this);
      String value = this.zza;
      zza proxy = (ServiceStub)service;
      Parcel parcel = proxy.zza();
      // The callback is written before the string; the receiver reads positionally, so swapping
      // the two writes would misalign the message.
      zzc.zze(parcel, callback);
      parcel.writeString(value);
      proxy.zzc(2, parcel);
   }

   @Override
   public final void setResult(Object result) {
      super.setResult((Result)result);
   }
}
