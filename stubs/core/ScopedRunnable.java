// Stand-in for androidx's SerialExecutor: runs its tasks one at a time, in order, on another executor.
package core;

import app.dispatch.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ScopedRunnable implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public ScopedRunnable(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new DispatchRunnable(1, this, task));
        if (active == null) {
            release();
        }
    }

    /** The running task ended: the next one starts. */
    public synchronized void release() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
