package com.calnonex.bluetooth.pairing.app.auto.connect.history;

import app.history.HistoryDao;

import androidx.room.RoomDatabase;

/**
 * Room database exposing the history DAO.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract HistoryDao taskDao();
}
