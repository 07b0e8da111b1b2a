// Stand-in for Play services auth's result of adding a work account: the status and the account added.
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

final class zzai implements Result {
    private final Status status;
    final Account zza;

    zzai(Status status, Account account) {
        this.status = status;
        this.zza = account;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
