// Stand-in for datatransport's JobInfoSchedulerService: the job that EventPersister schedules; the upload itself is not rebuilt.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

public class JobInfoSchedulerService extends JobService {
    /** The job ends, not to be rescheduled, once the main looper runs. */
    @Override
    public boolean onStartJob(JobParameters params) {
        // Ignores params' extras, which the library's service reads for the backend and priority
        // of its upload.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(11, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
