// Stand-in for a Firebase object that owns a pending TaskCompletionSource (the messaging service's handled-intent task).
package app.support;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHolder {
    public final TaskCompletionSource taskSource;

    public TaskCompletionHolder(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
