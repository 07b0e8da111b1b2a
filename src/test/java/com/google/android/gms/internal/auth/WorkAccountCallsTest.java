/*
 * Runs the work-account calls zzac, zzae and zzag against a local Binder through zzam and checks
 * the transaction code and arguments each one sends. For adds and removes, the binder answers on
 * the callback binder sent with the call, and await then returns the result that answer set.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import authservice.ServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The work-account calls against a service that answers adds and removes through their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class WorkAccountCallsTest {
    private static final Account ACCOUNT = new Account("work@example.com", "com.google");

    @Test
    public void eachCallSendsItsCodeAndArgumentsAndSetsItsResult() throws Exception {
        WorkAccountService service = new WorkAccountService();

        zzac enable = new zzac(null, null, null, true);
        enable.doExecute(new zzam(service));
        assertEquals(1, service.code);
        assertTrue(service.enabled);
        assertEquals(0, enable.await().getStatus().a);

        zzae add = new zzae(null, null, null, ACCOUNT.name);
        add.doExecute(new zzam(service));
        assertEquals(2, service.code);
        assertEquals(ACCOUNT.name, service.name);
        zzai added = (zzai) add.await();
        assertEquals(0, added.getStatus().a);
        // The add is answered with an account built from the sent name, and the result carries it
        // in zza.
        assertEquals(ACCOUNT, added.zza);

        zzag remove = new zzag(null, null, null, ACCOUNT);
        remove.doExecute(new zzam(service));
        assertEquals(3, service.code);
        assertEquals(ACCOUNT, service.account);
        assertEquals(0, remove.await().getStatus().a);
    }

    /** Records each call; adds the named account and removes any account, answering through the callback. */
    private static final class WorkAccountService extends Binder {
        int code;
        boolean enabled;
        String name;
        Account account;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface rejects a transaction whose descriptor is not ServiceClient's class
            // name, so each call must write that descriptor first.
            data.enforceInterface(ServiceClient.class.getName());
            this.code = code;
            if (code == 1) {
                enabled = data.readInt() != 0;
                return true;
            }
            // Every code other than 1 sends its callback binder before its own arguments.
            IBinder callback = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            if (code == 2) {
                name = data.readString();
                zzc.zzd(answer, new Account(name, "com.google"));
                // An add is answered on callback code 1 with the new account; FLAG_ONEWAY means no
                // reply is awaited, so the reply parcel is null.
                callback.transact(1, answer, null, FLAG_ONEWAY);
            } else {
                // A non-zero int marks that an Account follows, so a null account reads back as
                // null.
                account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
                zzc.zzc(answer, true);
                // A remove is answered on callback code 2 with true.
                callback.transact(2, answer, null, FLAG_ONEWAY);
            }
            // answer came from Parcel.obtain and is handed back once its transaction is done.
            answer.recycle();
            return true;
        }
    }
}
