// Stand-in for the Firebase measurement SDK (not served by any registry): the worker looper the service's work runs on.
package measurement;

import android.os.Looper;

public class Scheduler {
    private final Looper worker;

    Scheduler(Looper worker) {
        this.worker = worker;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
