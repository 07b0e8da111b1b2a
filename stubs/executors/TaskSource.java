// Stand-in for Firebase's DelegatingScheduledFuture completer: the future a scheduled callable completes.
package executors;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskSource extends CompletableFuture<Object> {
    /** The futures' sequence counter, which the completing task reads. */
    public static final AtomicLong sequence = new AtomicLong();

    public void setResult(Object result) {
        complete(result);
    }

    public void setException(Exception error) {
        completeExceptionally(error);
    }
}
