// Stand-in for the Google Mobile Ads SDK (not served by any registry): schedules the offline ping sender as a job that runs once the network is up.
package adutil;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public class WorkScheduler {
    private static final int OFFLINE_PING_JOB_ID = 0x0ff1;
    private static final String OFFLINE_PING_SENDER = "com.google.android.gms.ads.OfflinePingSender";

    private final JobScheduler jobScheduler;

    public WorkScheduler(JobScheduler jobScheduler) {
        this.jobScheduler = jobScheduler;
    }

    // The wrapped object must be the context the sender runs in.
    public void schedule(IObjectWrapper work) throws RemoteException {
        Object value = ObjectWrapper.unwrap(work);
        if (!(value instanceof Context)) {
            throw new RemoteException("Offline ping sender needs a Context, got " + value);
        }
        Context context = (Context) value;
        JobInfo job = new JobInfo.Builder(OFFLINE_PING_JOB_ID, new ComponentName(context, OFFLINE_PING_SENDER))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        if (jobScheduler.schedule(job) != JobScheduler.RESULT_SUCCESS) {
            throw new RemoteException("Offline ping sender was not scheduled");
        }
    }
}
