/*
 * Runs two read queries on a Room database over the dependency table, which pairs a work spec id
 * with a prerequisite id. Both methods follow the same sequence. They acquire a pooled statement
 * and bind the single argument, binding null as SQL NULL. Then they check for a suspending
 * transaction, read the cursor, and close the cursor and release the statement in a finally block.
 * An insertion adapter for the same database is built once in the constructor.
 */
package com.walletconnect;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

public final class DependencyDao_Impl implements DependencyDao {
  public final RoomDatabase __db;

  public final DependencyInsertionAdapter insertionAdapter;

  public DependencyDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.insertionAdapter = new DependencyInsertionAdapter(database);
  }

  // True when none of the prerequisites is in a state other than 2.
  @Override
  public final boolean hasCompletedPrerequisites(String id) {
    // COUNT(*)=0 makes SQLite return 1 when no dependency row of this work spec points at an
    // unfinished prerequisite, so a work spec with no dependency rows at all also yields 1.
    final String _sql = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room rejects this blocking query if it is reached from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      // An aggregate without GROUP BY returns exactly one row, so the false branch is reached only
      // on an empty cursor.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled statement even when reading the cursor
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the work spec id of every dependency row naming this prerequisite, or an empty list when
   * none does; a null argument binds NULL, which prerequisite_id=NULL never matches.
   */
  @Override
  public final ArrayList<String> getDependentWorkIds(String prerequisiteId) {
    final String _sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prerequisiteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prerequisiteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Pre-sized to the row count; there is no ORDER BY, so order is whatever SQLite returns, and
      // duplicates are kept.
      final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
