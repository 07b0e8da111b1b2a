// Stand-in for Play services auth's result of removing a work account.
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

final class zzak implements Result {
    private final Status status;

    zzak(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
