// Stand-in for Firebase's DelegatingScheduledFuture completer: the future a scheduled callable completes.
package executors;

import java.util.concurrent.CompletableFuture;

public final class TaskSource extends CompletableFuture<Object> {

    public void setResult(Object result) {
        complete(result);
    }

    public void setException(Exception error) {
        completeExceptionally(error);
    }
}
