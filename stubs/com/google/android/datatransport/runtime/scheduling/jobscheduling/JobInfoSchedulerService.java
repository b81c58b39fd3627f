/* Stand-in for Google's datatransport runtime class; only what library-internal files use. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int initMarker;
}
