// Stand-in for the Firebase measurement SDK (not served by any registry): the queue of event bundles waiting for upload, one row each in the "queue" table.
package measurement;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class EventStore {
    public final MeasurementService service;
    private final SQLiteDatabase database;

    EventStore(MeasurementService service, SQLiteDatabase database) {
        this.service = service;
        this.database = database;
        // post_processing = 1: the bundle's upload failed and it waits to be sent again.
        database.execSQL("CREATE TABLE IF NOT EXISTS queue (data BLOB, post_processing INTEGER NOT NULL DEFAULT 0)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void checkOnWorkerThread() {
        service.scheduler().checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (!database.isOpen()) {
            throw new IllegalStateException("Event store used after its database was closed");
        }
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void markPostProcessing(List<Long> rowIds) {
        checkOnWorkerThread();
        checkInitialized();
        ContentValues values = new ContentValues();
        values.put("post_processing", 1);
        for (Long rowId : rowIds) {
            database.update("queue", values, "rowid=?", new String[]{String.valueOf(rowId)});
        }
    }
}
