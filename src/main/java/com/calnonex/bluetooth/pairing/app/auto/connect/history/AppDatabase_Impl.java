package com.calnonex.bluetooth.pairing.app.auto.connect.history;

import android.content.Context;

import app.history.HistoryDao;
import app.history.HistoryDaoImpl;

import b1.f_2;
import b1.o_2;
import b1.u_2;
import b1.w_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile HistoryDao dao;

    @Override
    public o_2 c() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only the Task table is tracked for invalidation; no shadow or view tables exist.
        return new o_2(this, _shadowTablesMap, _viewTables, "Task");
    }

    @Override
    public e1.b_2 d(f_2 configuration) {
        // Schema version 1; the hashes passed below must match the identity hash written into
        // room_master_table.
        final w_2 _openCallback = new w_2(configuration, new w_2.a_2(1) {
            @Override
            public void a(e1.a_2 _db) {
                _db.g("CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT)");
                _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Identity row uses fixed id 42 so INSERT OR REPLACE keeps exactly one row.
                _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffdac03f8e00f55767736bb849d928f3')");
            }

            @Override
            public void b(e1.a_2 _db) {
                // Destructive path drops Task; any data in it is lost.
                _db.g("DROP TABLE IF EXISTS `Task`");
                List<u_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void c(e1.a_2 _db) {
                List<u_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(_callbacks.get(_i));
                    }
                }
            }

            @Override
            public void d(e1.a_2 _db) {
                // Store the open handle before i() and callbacks, which may use it.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.i(_db);
                List<u_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(e1.a_2 _db) {
                // Delegates to the library helper that drops any leftover FTS triggers before
                // migration.
                d1.c_2.a(_db);
            }

            @Override
            public void e(e1.a_2 _db) {
            }

            @Override
            public w_2.b_2 g(e1.a_2 _db) {
                // Expected column shape; id is the only primary-key column (position 1) and the
                // only NOT NULL one.
                final HashMap<String, d1.d_2.a_2> _columnsTask = new HashMap<String, d1.d_2.a_2>(3);
                _columnsTask.put("id", new d1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTask.put("name", new d1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsTask.put("address", new d1.d_2.a_2("address", "TEXT", false, 0, null, 1));
                final HashSet<d1.d_2.b_2> _foreignKeysTask = new HashSet<d1.d_2.b_2>(0);
                final HashSet<d1.d_2.d_3> _indicesTask = new HashSet<d1.d_2.d_3>(0);
                final d1.d_2 _infoTask = new d1.d_2("Task", _columnsTask, _foreignKeysTask, _indicesTask);
                final d1.d_2 _existingTask = d1.d_2.a(_db, "Task");
                // Any mismatch with the on-disk Task table fails validation and reports both
                // shapes.
                if (!_infoTask.equals(_existingTask)) {
                    return new w_2.b_2(false, "Task(com.calnonex.bluetooth.pairing.app.auto.connect.history.Task).\n"
                            + " Expected:\n" + _infoTask + "\n"
                            + " Found:\n" + _existingTask);
                }
                return new w_2.b_2(true, null);
            }
        }, "ffdac03f8e00f55767736bb849d928f3", "945e50a309150e1e5c02823bef660998");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A context is required before the open helper can be built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e1.b_2.b_3 _sqjConfig = new e1.b_2.b_3(_context, _name, _openCallback, false);
        final e1.b_2 _helper = configuration.a.a(_sqjConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public HistoryDao taskDao() {
        // Double-checked locking; the volatile field makes the unsynchronized read see a fully
        // built DAO.
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if(dao == null) {
                    dao = new HistoryDaoImpl(this);
                }
                return dao;
            }
        }
    }
}
