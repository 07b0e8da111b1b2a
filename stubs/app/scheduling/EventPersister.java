// Stand-in for datatransport's JobInfoScheduler: schedules a JobInfoSchedulerService job to upload a context's events.
package app.scheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import app.transport.EventItem;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.zip.Adler32;

public final class EventPersister {
    /** Delay before the first attempt, and the longest delay, in milliseconds. */
    public static final long DELTA = 30000L;
    public static final long MAX_DELAY = 86400000L;
    private final Context context;

    public EventPersister(Context context) {
        this.context = context;
    }

    /**
     * One job per context; a job already scheduled for the context at this attempt or later stays,
     * unless force. The delay triples with each attempt.
     */
    public void schedule(EventItem transportContext, int attemptNumber, boolean force) {
        // Checksums one joined string; JobInfoScheduler checksums the package, backend, priority
        // and extras separately, so the job ids differ.
        Adler32 checksum = new Adler32();
        checksum.update((context.getPackageName() + transportContext.backendName + transportContext.priority).getBytes());
        int jobId = (int) checksum.getValue();
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        if (!force) {
            for (JobInfo pending : scheduler.getAllPendingJobs()) {
                if (pending.getId() == jobId && pending.getExtras().getInt("attemptNumber") >= attemptNumber) {
                    return;
                }
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString("backendName", transportContext.backendName);
        extras.putInt("priority", transportContext.priority);
        extras.putInt("attemptNumber", attemptNumber);
        extras.putString("extras", transportContext.extras);
        // The delay depends on the attempt alone, not on SchedulerConfig and the store's next call
        // time as in JobInfoScheduler.
        long delay = Math.min(MAX_DELAY, DELTA * (long) Math.pow(3, attemptNumber - 1));
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class))
                .setMinimumLatency(delay).setExtras(extras).build());
    }
}
