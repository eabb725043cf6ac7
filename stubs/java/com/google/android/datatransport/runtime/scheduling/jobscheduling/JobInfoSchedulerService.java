// Stand-in for the data transport library's upload job service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import app.ringtone.callbacks.DispatchTask;

public class JobInfoSchedulerService extends JobService {
    // DispatchTask kind 5 finishes the job on its own thread.
    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(new DispatchTask(this, 5, params)).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
