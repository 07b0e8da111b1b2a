// Stand-in for Firebase's DelegatingScheduledExecutorService task: the future its callable completes.
package tasks;

import executors.TaskSource;

public final class SectorInfo {
    public final TaskSource future;

    public SectorInfo(TaskSource future) {
        this.future = future;
    }
}
