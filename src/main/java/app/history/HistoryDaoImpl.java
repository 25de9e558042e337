package app.history;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HistoryDaoImpl implements HistoryDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<HistoryItem> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<HistoryItem> deletionAdapter;

    public HistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryItem>(database) {

            @Override
            public String createQuery() {
                // nullif turns id 0 into NULL, letting SQLite assign a new row id; ABORT makes a
                // duplicate id fail the insert.
                return "INSERT OR ABORT INTO `Task` (`id`,`name`,`address`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryItem value) {
                statement.bindLong(1, value.id);
                // Null fields are bound as SQL NULL, and getAll reads them back as null.
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.address == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.address);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryItem>(database) {

            @Override
            public String createQuery() {
                // Matches by id only, so an item with an unset id 0 deletes nothing.
                return "DELETE FROM `Task` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
                stmt.bindLong(1, value.id);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final HistoryItem task) {
        // Runs in a transaction; setTransactionSuccessful is reached only if the insert does not
        // throw, so a failure rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<HistoryItem> getAll() {
        final String sql = "SELECT * FROM task";
        // No arguments are bound, so the query takes zero slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Looking columns up by name throws at once if the table lacks one, instead of reading
            // a wrong column.
            final int idIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int addressIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            // Sized to the row count to avoid growing the list while rows are read.
            final List<HistoryItem> result = new ArrayList<HistoryItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final HistoryItem entity = new HistoryItem();
                // id is read as an int, matching the field type.
                entity.id = cursor.getInt(idIndexOrThrow);
                if (cursor.isNull(nameIndexOrThrow)) {
                    entity.name = null;
                } else {
                    entity.name = cursor.getString(nameIndexOrThrow);
                }
                if (cursor.isNull(addressIndexOrThrow)) {
                    entity.address = null;
                } else {
                    entity.address = cursor.getString(addressIndexOrThrow);
                }
                result.add(entity);
            }
            return result;
        } finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final HistoryItem task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The statement is taken and released directly; release happens in finally so it
            // returns even if execution throws.
            SupportSQLiteStatement stmt = deletionAdapter.acquire();
            try {
                // The id is bound here instead of through the adapter's bind, with the same value.
                stmt.bindLong(1, task.id);
                stmt.executeUpdateDelete();
            } finally {
                deletionAdapter.release(stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
