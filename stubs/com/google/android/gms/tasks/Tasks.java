// Stand-in for Play services' Tasks: completed tasks, and waiting for one off the main thread.
package com.google.android.gms.tasks;

import android.os.Looper;

import app.compat.CompatWrapper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.getTask();
    }

    /** Blocks until task completes (CompatWrapper counts its latch down); its result, or its failure as the cause. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            task.addOnCompleteListener(new CompatWrapper(latch, 2));
            latch.await();
        }
        // A canceled task ends here in an ExecutionException whose cause is the task's exception,
        // unlike Play services, whose await throws a CancellationException for a canceled task.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }
}
