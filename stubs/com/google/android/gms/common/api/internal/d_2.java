// Stand-in for Play services' BaseImplementation.ApiMethodImpl: one API call and the result it sets.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.t_2;

import java.util.concurrent.CountDownLatch;

public abstract class d_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile t_2 result;

    public d_2(i_2 api, p_2 client) {
    }

    public abstract t_2 createFailedResult(Status status);

    /** Runs the call on the connected client. */
    public abstract void doExecute(b_2 client);

    /** ResultHolder.setResult. */
    public void setResult(Object result) {
        setResult((t_2) result);
    }

    /** Sets the result once; a later result is ignored. */
    public void setResult(t_2 result) {
        if (done.getCount() > 0) {
            this.result = result;
            done.countDown();
        }
    }

    /** PendingResult.await: waits for the result and returns it. */
    public final t_2 await() throws InterruptedException {
        done.await();
        return result;
    }
}
