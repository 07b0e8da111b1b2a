// Stand-in for Play services auth's connected client of the work account service.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;

import authservice.ServiceStub;

import com.google.android.gms.common.api.Api;

public final class zzam implements Api.AnyClient {
    private final IInterface service;

    public zzam(IBinder binder) {
        this.service = new ServiceStub(binder);
    }

    public IInterface getService() {
        return service;
    }
}
