// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's utilities; getWorkScheduler() gives the work scheduler of a context, or null when it has none.
package com.google.android.gms.ads.internal.util;

import android.app.job.JobScheduler;
import android.content.Context;

import adutil.WorkScheduler;

public class AdUtilities {
    public static WorkScheduler getWorkScheduler(Context context) {
        if (context == null) {
            return null;
        }
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        return jobScheduler == null ? null : new WorkScheduler(jobScheduler);
    }
}
