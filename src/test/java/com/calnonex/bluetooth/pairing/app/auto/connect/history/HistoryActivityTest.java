package com.calnonex.bluetooth.pairing.app.auto.connect.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryDao;
import app.history.HistoryDatabase;
import app.history.HistoryItem;
import app.utils.AppSettings;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private HistoryDao dao;

    @Before
    public void reset() {
        // The previous test's database is closed before the singleton is dropped. getInstance then
        // builds a new instance whose dao this test uses.
        if (HistoryDatabase.instance != null) HistoryDatabase.instance.database.close();
        HistoryDatabase.instance = null;
        AppSettings.instance = null;
        AppSettings.prefs = null;
        dao = HistoryDatabase.getInstance(ctx).database.taskDao();
    }

    /** AsyncTask.execute() runs tasks in turn on SERIAL_EXECUTOR: a marker after them waits for them. */
    static void drainAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Tasks queued earlier run before this marker, so countDown means they are all done. The
        // idle below then runs what they posted back to the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The ten-second bound fails the test instead of hanging it if a task never finishes.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsStoredDevicesAndDeletesOne() throws Exception {
        CompletableFuture.runAsync(() -> { // Room refuses the main thread
            for (String n : new String[] {"Speaker", "Watch", "Phone"}) {
                HistoryItem i = new HistoryItem();
                i.name = n;
                i.address = n.equals("Speaker") ? "00:11:22:33:44:55" : "66:77:88:99:AA:BB";
                dao.insert(i);
            }
        }).get();
        // get() above waited for the inserts, so the activity's load sees all three rows, in
        // insertion order.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        drainAsyncTasks();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        // A layout pass is forced so the adapter's rows become child views. 480x800 leaves room
        // for all three.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Speaker", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("00:11:22:33:44:55", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());

        first.findViewById(R.id.btn_delete).performClick();
        list.getChildAt(1).findViewById(R.id.btn_delete).performClick(); // Watch, before the rebind
        // Both deletes are queued before this drain, so the count drops from 3 to 1 in one go,
        // leaving Phone.
        drainAsyncTasks();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The read goes off the main thread for the same reason as the inserts.
        List<HistoryItem> rows = CompletableFuture.supplyAsync(dao::getAll).get();
        assertEquals(1, rows.size());
        assertEquals("Phone", rows.get(0).name);
    }

    @Test
    public void noRowsShowsEmptyViewAndBackCountsOnlyWhenCounting() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        drainAsyncTasks();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noHis).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_history).getVisibility());

        AppSettings settings = AppSettings.getInstance(ctx);
        // Without setIsBackPressCount, a back press finishes the activity but leaves the counter
        // at 0.
        activity.findViewById(R.id.back_press).performClick();
        assertEquals(0, settings.getUserActionCounter());
        assertTrue(activity.isFinishing());

        AppSettings.prefs.edit().putBoolean("setIsBackPressCount", true).commit();
        // A new activity is built because the first one is already finishing.
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(1, settings.getUserActionCounter());
        assertTrue(activity.isFinishing());
        // The drain keeps any task queued by this test from still running when the next reset
        // closes the database.
        drainAsyncTasks();
    }
}
