// Stand-in for Play services' BaseImplementation and its ApiMethodImpl: one API call and the result it sets.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

public final class BaseImplementation {
    private BaseImplementation() {
    }

    public abstract static class ApiMethodImpl {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile Result result;

        /**
         * api and client are ignored here; Play services rejects null ones.
         */
        public ApiMethodImpl(Api api, GoogleApiClient client) {
        }

        public abstract Result createFailedResult(Status status);

        /** Runs the call on the connected client. */
        public abstract void doExecute(Api.AnyClient client);

        /** ResultHolder.setResult. */
        public void setResult(Object result) {
            setResult((Result) result);
        }

        /** Sets the result once; a later result is ignored. */
        public void setResult(Result result) {
            // Play services' BasePendingResult throws on a second result instead of dropping it.
            if (done.getCount() > 0) {
                this.result = result;
                done.countDown();
            }
        }

        /** PendingResult.await: waits for the result and returns it. */
        public final Result await() throws InterruptedException {
            done.await();
            return result;
        }
    }
}
