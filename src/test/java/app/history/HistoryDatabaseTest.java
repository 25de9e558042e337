package app.history;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The previous singleton's database is closed so each test opens its own against the file.
        if (HistoryDatabase.instance != null) HistoryDatabase.instance.database.close();
        HistoryDatabase.instance = null;
    }

    /** Room refuses main-thread queries (the app uses AsyncTasks): run off the main thread. */
    static <T> T bg(Supplier<T> work) throws Exception {
        return CompletableFuture.supplyAsync(work).get();
    }

    static HistoryItem item(String name, String address) {
        HistoryItem i = new HistoryItem();
        i.name = name;
        i.address = address;
        return i;
    }

    @Test
    public void insertAssignsIdsGetAllReadsBackDeleteById() throws Exception {
        HistoryDao dao = HistoryDatabase.getInstance(ctx).database.taskDao();
        List<HistoryItem> rows = bg(() -> {
            dao.insert(item("Speaker", "00:11:22:33:44:55"));
            dao.insert(item(null, null));
            return dao.getAll();
        });
        assertEquals(2, rows.size());
        // Ids start at 1 and follow insert order.
        assertEquals(1, rows.get(0).id);
        assertEquals("Speaker", rows.get(0).name);
        assertEquals("00:11:22:33:44:55", rows.get(0).address);
        assertEquals(2, rows.get(1).id);
        assertNull(rows.get(1).name);
        assertNull(rows.get(1).address);

        HistoryItem byId = new HistoryItem();
        // Deletion matches on id alone; name and address stay null.
        byId.id = 1;
        rows = bg(() -> {
            dao.delete(byId);
            return dao.getAll();
        });
        assertEquals(1, rows.size());
        // The remaining row keeps id 2 after id 1 is deleted.
        assertEquals(2, rows.get(0).id);
    }

    /** A file without Room's identity row (a pre-packaged one) is validated on open. */
    @Test
    public void taskTableOfWrongShapeFailsValidation() throws Exception {
        // Writes the file under the name "History" before Room opens it, so Room meets a table of
        // another shape.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("History"), null);
        db.execSQL("CREATE TABLE Task (id INTEGER PRIMARY KEY, title TEXT)");
        // Version 1 makes the file look already created rather than new.
        db.setVersion(1);
        db.close();

        HistoryDao dao = HistoryDatabase.getInstance(ctx).database.taskDao();
        try {
            bg(dao::getAll);
            fail("opened a Task table of the wrong shape");
        } catch (ExecutionException e) {
            // Room reports the mismatch as IllegalStateException, which the future wraps in
            // ExecutionException.
            assertTrue(e.getCause().toString(), e.getCause() instanceof IllegalStateException);
            String msg = e.getCause().getMessage();
            assertTrue(msg, msg.contains("Expected:") && msg.contains("Found:") && msg.contains("title"));
        }
    }
}
