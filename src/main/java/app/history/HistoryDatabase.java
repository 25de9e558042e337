package app.history;

import android.content.Context;

import androidx.room.Room;

import com.calnonex.bluetooth.pairing.app.auto.connect.history.AppDatabase;

// singleton - одиночка
public class HistoryDatabase {
    public static HistoryDatabase instance;
    public AppDatabase database;

    public HistoryDatabase(Context context) {
        database = Room.databaseBuilder(context, AppDatabase.class, "History").build();
    }

    /**
     * Synchronized so concurrent first calls build one Room database; the context of the first
     * caller is the one kept.
     */
    public static synchronized HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryDatabase(context);
        }
        return instance;
    }
}
