package com.calnonex.bluetooth.pairing.app.auto.connect.history;

import app.history.HistoryDao;

import b1.u_2;

/**
 * Room database exposing the history DAO.
 */
public abstract class AppDatabase extends u_2 {
    public abstract HistoryDao taskDao();
}
