// Stand-in for the Firebase measurement SDK (not served by any registry): the upload side of the measurement service. It runs on the looper of the thread that makes it;
// an upload round takes the queued rows as pendingUploadIds and waits for the answer given to an UploadCallback.
package measurement;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MeasurementService {
    private static final long UPLOAD_INTERVAL_MS = 60 * 60 * 1000L;

    public final EventStore store;
    public final NetworkChecker network;
    public final UploadSettings settings = new UploadSettings();
    // Rows of the round being uploaded, and those among them sent before (marked for post-processing).
    public List<Long> pendingUploadIds;
    public List<Long> retriedIds;
    // Wall-clock time of the next upload round, 0 when none is due.
    public long nextUploadTime;
    // Elapsed-realtime at which uploads were stopped by a database error, 0 when they are not.
    public long uploadDisabledSince;
    public boolean uploading;

    private final Scheduler scheduler;
    private final Handler handler;
    private final Clock clock = new Clock();
    private final ServiceLog log = new ServiceLog();
    private final Runnable uploadRound = this::startUploadRound;

    public MeasurementService(Context context, SQLiteDatabase database) {
        Looper worker = Looper.myLooper();
        scheduler = new Scheduler(worker);
        handler = new Handler(worker);
        store = new EventStore(this, database);
        network = new NetworkChecker(context);
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    public Clock clock() {
        return clock;
    }

    public ServiceLog log() {
        return log;
    }

    public void checkInitialized() {
        ensureInitialized(store);
        store.checkInitialized();
    }

    public boolean hasQueuedUploads() {
        return DatabaseUtils.queryNumEntries(store.getDatabase(), "queue") > 0;
    }

    // Starts the next upload round on the worker looper at once.
    public void uploadQueued() {
        handler.removeCallbacks(uploadRound);
        nextUploadTime = clock.currentTimeMillis();
        handler.post(uploadRound);
    }

    // Starts the next upload round one interval from now while rows are queued.
    public void scheduleUpload() {
        handler.removeCallbacks(uploadRound);
        if (!hasQueuedUploads()) {
            nextUploadTime = 0L;
            return;
        }
        nextUploadTime = clock.currentTimeMillis() + UPLOAD_INTERVAL_MS;
        handler.postDelayed(uploadRound, UPLOAD_INTERVAL_MS);
    }

    // Ends the upload round: nothing is in flight any more.
    public void finishUpload() {
        uploading = false;
        pendingUploadIds = null;
    }

    private void startUploadRound() {
        if (uploading) {
            return;
        }
        List<Long> rowIds = new ArrayList<>();
        List<Long> marked = new ArrayList<>();
        try (Cursor cursor = store.getDatabase().rawQuery(
                "SELECT rowid, post_processing FROM queue ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                rowIds.add(cursor.getLong(0));
                if (cursor.getInt(1) != 0) {
                    marked.add(cursor.getLong(0));
                }
            }
        }
        if (rowIds.isEmpty()) {
            return;
        }
        pendingUploadIds = rowIds;
        retriedIds = marked;
        uploading = true;
    }
}
