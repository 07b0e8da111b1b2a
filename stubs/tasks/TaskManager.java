// Stand-in for a Play services task owner: the sources of its tasks still pending, under its lock.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public final class TaskManager {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
}
