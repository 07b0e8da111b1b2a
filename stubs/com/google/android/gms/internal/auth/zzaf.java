// Stand-in for Play services auth's callback of removing a work account: call 2 carries whether it was removed.
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

final class zzaf extends Binder implements IInterface {
    private final zzag owner;

    zzaf(zzag owner) {
        this.owner = owner;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 2) {
            return false;
        }
        boolean removed = data.readInt() != 0;
        owner.setResult(new zzak(removed ? Status.RESULT_SUCCESS : new Status(13, null)));
        return true;
    }
}
