// Stand-in for Play services' Task: a result or failure that completes once, with listeners and continuations
// that run on the thread that completes it (or at once when it is already complete).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Completes the task once; false when it already was. */
    boolean complete(TResult value, Exception failure) {
        List<OnCompleteListener<TResult>> waiting;
        synchronized (listeners) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : waiting) {
            listener.onComplete(this);
        }
        return true;
    }

    public boolean isComplete() {
        synchronized (listeners) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (listeners) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (listeners) {
            return exception;
        }
    }

    public TResult getResult() {
        synchronized (listeners) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A plain RuntimeException wraps the failure; Play services throws its subclass
                // RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** As getResult, but a failure of the given type is thrown as it is. */
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        Exception failure = getException();
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // Play services posts a listener added without an executor to the main thread; here it
        // runs at once on the caller's thread.
        listener.onComplete(this);
        return this;
    }

    /** The task that the continuation returns once this one completes; it fails when the continuation throws. */
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(done -> {
            Task<R> chained;
            try {
                chained = continuation.then(done);
            } catch (Exception failure) {
                next.setException(failure);
                return;
            }
            if (chained == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            chained.addOnCompleteListener(last -> next.getTask().complete(last.isSuccessful() ? last.getResult() : null, last.getException()));
        });
        return next.getTask();
    }
}
