// Stand-in for Play services auth's callback of adding a work account: call 1 carries the account added, or none.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

final class zzad extends Binder implements IInterface {
    private final zzae owner;

    zzad(zzae owner) {
        this.owner = owner;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        owner.setResult(new zzai(account != null ? Status.RESULT_SUCCESS : new Status(13, null), account));
        return true;
    }
}
