/*
 * Stores and reads exchange-pair rows in the `ExchangeEntity` table of a Room database. Writes go
 * through a prepared insert adapter and a shared delete statement, each wrapped in a transaction
 * so a failure rolls the whole batch back. The three reads return `Flow`s that re-run their query
 * whenever Room reports a change to `ExchangeEntity`, so any write through `insertAll` or
 * `clearAll` makes active collectors receive fresh results. All members share the single `__db`
 * handle passed to the constructor.
 */
package com.ixmerex.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmerex.data.local.entity.ExchangeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements `ExchangeDao` by hand-mapping each `ExchangeEntity` field to a SQL column position,
 * in insert order and when reading cursors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExchangeDao_Impl implements ExchangeDao {
  // Database that every statement, transaction and observed query in this class runs against.
  private final RoomDatabase __db;

  // Reusable insert statement; the column order in its SQL must match the bind indexes 1 to 10 in
  // `bind`.
  private final EntityInsertionAdapter<ExchangeEntity> __insertionAdapterOfExchangeEntity;

  // One delete statement shared across calls to `clearAll`; each use must acquire it and release
  // it again, or later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ExchangeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // `INSERT OR ABORT` makes a constraint clash, such as a duplicate key, throw instead of
    // replacing the old row.
    this.__insertionAdapterOfExchangeEntity = new EntityInsertionAdapter<ExchangeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ExchangeEntity` (`id`,`src`,`dst`,`srcPrecision`,`dstPrecision`,`minExchangeSrc`,`minExchangeDst`,`maxExchangeSrc`,`maxExchangeDst`,`isClosed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ExchangeEntity entity) {
        // Nullable object fields bind SQL NULL explicitly, because binding a null string or long
        // would fail.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSrc() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSrc());
        }
        if (entity.getDst() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDst());
        }
        if (entity.getSrcPrecision() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSrcPrecision());
        }
        if (entity.getDstPrecision() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDstPrecision());
        }
        // The four limit fields are primitives, so they are bound directly and can never be stored
        // as NULL by this adapter.
        statement.bindDouble(6, entity.getMinExchangeSrc());
        statement.bindDouble(7, entity.getMinExchangeDst());
        statement.bindDouble(8, entity.getMaxExchangeSrc());
        statement.bindDouble(9, entity.getMaxExchangeDst());
        // Converts the nullable Boolean to SQLite's integer form: true becomes 1, false becomes 0,
        // and null stays NULL; the read side reverses this mapping.
        final Integer _tmp = entity.isClosed() == null ? null : (entity.isClosed() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExchangeEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ExchangeEntity> exchanges) {
    // Blocking insert, guarded so it is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The whole list is inserted in one transaction, so if any row aborts, `endTransaction` runs
    // without the success mark and none of the rows remain.
    try {
      __insertionAdapterOfExchangeEntity.insert(exchanges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement before the transaction so that the `finally` block can always
    // release it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement can be reused by the next
      // `clearAll`.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void clearAndInsert(final List<ExchangeEntity> exchanges) {
    // Runs the interface's default `clearAndInsert` body inside one transaction, so its steps
    // commit together. If that body throws, no success mark is set and its changes are rolled
    // back.
    __db.beginTransaction();
    try {
      ExchangeDao.DefaultImpls.clearAndInsert(this, exchanges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<ExchangeEntity>> getAllSrces() {
    // `isClosed = 0` keeps only rows explicitly marked open; rows with NULL or 1 are excluded.
    // `group by src` yields one row per distinct source. For example, open rows (USD,EUR) and
    // (USD,GBP) produce a single USD row, and SQLite picks which row's other columns are returned.
    final String _sql = "SELECT * from ExchangeEntity where isClosed = 0 group by src";
    // The statement is acquired once per call and reused for every re-query the `Flow` makes; it
    // is only released in `finalize`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // `false` means the query is not wrapped in a transaction. The table array tells Room which
    // table's changes should trigger a re-query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ExchangeEntity"}, new Callable<List<ExchangeEntity>>() {
      @Override
      public List<ExchangeEntity> call() {
        // Runs on every emission; column indexes are looked up by name each time, so a missing
        // column throws instead of reading the wrong field.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfDst = CursorUtil.getColumnIndexOrThrow(_cursor, "dst");
          final int _cursorIndexOfSrcPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPrecision");
          final int _cursorIndexOfDstPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPrecision");
          final int _cursorIndexOfMinExchangeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "minExchangeSrc");
          final int _cursorIndexOfMinExchangeDst = CursorUtil.getColumnIndexOrThrow(_cursor, "minExchangeDst");
          final int _cursorIndexOfMaxExchangeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "maxExchangeSrc");
          final int _cursorIndexOfMaxExchangeDst = CursorUtil.getColumnIndexOrThrow(_cursor, "maxExchangeDst");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          // Sizes the list to the row count; an empty table gives an empty list rather than null.
          final List<ExchangeEntity> _result = new ArrayList<ExchangeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExchangeEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // `id` is read with `getInt`, so it is limited to the Java int range even though
              // insert binds it as a long.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSrc;
            if (_cursor.isNull(_cursorIndexOfSrc)) {
              _tmpSrc = null;
            } else {
              _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
            }
            final String _tmpDst;
            if (_cursor.isNull(_cursorIndexOfDst)) {
              _tmpDst = null;
            } else {
              _tmpDst = _cursor.getString(_cursorIndexOfDst);
            }
            final String _tmpSrcPrecision;
            if (_cursor.isNull(_cursorIndexOfSrcPrecision)) {
              _tmpSrcPrecision = null;
            } else {
              _tmpSrcPrecision = _cursor.getString(_cursorIndexOfSrcPrecision);
            }
            final String _tmpDstPrecision;
            if (_cursor.isNull(_cursorIndexOfDstPrecision)) {
              _tmpDstPrecision = null;
            } else {
              _tmpDstPrecision = _cursor.getString(_cursorIndexOfDstPrecision);
            }
            final double _tmpMinExchangeSrc;
            _tmpMinExchangeSrc = _cursor.getDouble(_cursorIndexOfMinExchangeSrc);
            final double _tmpMinExchangeDst;
            _tmpMinExchangeDst = _cursor.getDouble(_cursorIndexOfMinExchangeDst);
            final double _tmpMaxExchangeSrc;
            _tmpMaxExchangeSrc = _cursor.getDouble(_cursorIndexOfMaxExchangeSrc);
            final double _tmpMaxExchangeDst;
            _tmpMaxExchangeDst = _cursor.getDouble(_cursorIndexOfMaxExchangeDst);
            final Boolean _tmpIsClosed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
            }
            // Any nonzero stored value reads as true, for example 1 or 2, and 0 reads as false.
            // NULL stays null, mirroring the encoding in `bind`.
            _tmpIsClosed = _tmp == null ? null : _tmp != 0;
            _item = new ExchangeEntity(_tmpId,_tmpSrc,_tmpDst,_tmpSrcPrecision,_tmpDstPrecision,_tmpMinExchangeSrc,_tmpMinExchangeDst,_tmpMaxExchangeSrc,_tmpMaxExchangeDst,_tmpIsClosed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query statement when the callable is garbage-collected, which is the
      // only place it is released.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ExchangeEntity>> getallDests(final String src) {
    // `like` matches `src` as a pattern, so `%` and `_` in the argument act as wildcards, and
    // ASCII letters compare case-insensitively under SQLite's default. Closed rows are filtered
    // out as in `getAllSrces`.
    final String _sql = "SELECT * from ExchangeEntity where src like ? and isClosed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `src` binds NULL, and `src like NULL` is never true, so the resulting `Flow` emits
    // empty lists.
    if (src == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, src);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ExchangeEntity"}, new Callable<List<ExchangeEntity>>() {
      @Override
      public List<ExchangeEntity> call() {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfDst = CursorUtil.getColumnIndexOrThrow(_cursor, "dst");
          final int _cursorIndexOfSrcPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPrecision");
          final int _cursorIndexOfDstPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPrecision");
          final int _cursorIndexOfMinExchangeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "minExchangeSrc");
          final int _cursorIndexOfMinExchangeDst = CursorUtil.getColumnIndexOrThrow(_cursor, "minExchangeDst");
          final int _cursorIndexOfMaxExchangeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "maxExchangeSrc");
          final int _cursorIndexOfMaxExchangeDst = CursorUtil.getColumnIndexOrThrow(_cursor, "maxExchangeDst");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final List<ExchangeEntity> _result = new ArrayList<ExchangeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExchangeEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSrc;
            if (_cursor.isNull(_cursorIndexOfSrc)) {
              _tmpSrc = null;
            } else {
              _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
            }
            final String _tmpDst;
            if (_cursor.isNull(_cursorIndexOfDst)) {
              _tmpDst = null;
            } else {
              _tmpDst = _cursor.getString(_cursorIndexOfDst);
            }
            final String _tmpSrcPrecision;
            if (_cursor.isNull(_cursorIndexOfSrcPrecision)) {
              _tmpSrcPrecision = null;
            } else {
              _tmpSrcPrecision = _cursor.getString(_cursorIndexOfSrcPrecision);
            }
            final String _tmpDstPrecision;
            if (_cursor.isNull(_cursorIndexOfDstPrecision)) {
              _tmpDstPrecision = null;
            } else {
              _tmpDstPrecision = _cursor.getString(_cursorIndexOfDstPrecision);
            }
            final double _tmpMinExchangeSrc;
            _tmpMinExchangeSrc = _cursor.getDouble(_cursorIndexOfMinExchangeSrc);
            final double _tmpMinExchangeDst;
            _tmpMinExchangeDst = _cursor.getDouble(_cursorIndexOfMinExchangeDst);
            final double _tmpMaxExchangeSrc;
            _tmpMaxExchangeSrc = _cursor.getDouble(_cursorIndexOfMaxExchangeSrc);
            final double _tmpMaxExchangeDst;
            _tmpMaxExchangeDst = _cursor.getDouble(_cursorIndexOfMaxExchangeDst);
            final Boolean _tmpIsClosed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
            }
            _tmpIsClosed = _tmp == null ? null : _tmp != 0;
            _item = new ExchangeEntity(_tmpId,_tmpSrc,_tmpDst,_tmpSrcPrecision,_tmpDstPrecision,_tmpMinExchangeSrc,_tmpMinExchangeDst,_tmpMaxExchangeSrc,_tmpMaxExchangeDst,_tmpIsClosed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ExchangeEntity> getSpecificExchange(final String src,
      final String dst) {
    // Unlike the other two queries, this one does not filter on `isClosed`, so a closed pair can
    // still be returned.
    final String _sql = "SELECT * from ExchangeEntity where src like ? and dst like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (src == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, src);
    }
    // The second placeholder takes `dst`, and its null handling matches that of `src`.
    _argIndex = 2;
    if (dst == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dst);
    }
    // The callable returns a single entity, so each re-query emits either one row or null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ExchangeEntity"}, new Callable<ExchangeEntity>() {
      @Override
      public ExchangeEntity call() {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
          final int _cursorIndexOfDst = CursorUtil.getColumnIndexOrThrow(_cursor, "dst");
          final int _cursorIndexOfSrcPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "srcPrecision");
          final int _cursorIndexOfDstPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "dstPrecision");
          final int _cursorIndexOfMinExchangeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "minExchangeSrc");
          final int _cursorIndexOfMinExchangeDst = CursorUtil.getColumnIndexOrThrow(_cursor, "minExchangeDst");
          final int _cursorIndexOfMaxExchangeSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "maxExchangeSrc");
          final int _cursorIndexOfMaxExchangeDst = CursorUtil.getColumnIndexOrThrow(_cursor, "maxExchangeDst");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final ExchangeEntity _result;
          // Only the first matching row is mapped. If the patterns match several rows, the rest
          // are ignored, and their order is not fixed by the query.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpSrc;
            if (_cursor.isNull(_cursorIndexOfSrc)) {
              _tmpSrc = null;
            } else {
              _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
            }
            final String _tmpDst;
            if (_cursor.isNull(_cursorIndexOfDst)) {
              _tmpDst = null;
            } else {
              _tmpDst = _cursor.getString(_cursorIndexOfDst);
            }
            final String _tmpSrcPrecision;
            if (_cursor.isNull(_cursorIndexOfSrcPrecision)) {
              _tmpSrcPrecision = null;
            } else {
              _tmpSrcPrecision = _cursor.getString(_cursorIndexOfSrcPrecision);
            }
            final String _tmpDstPrecision;
            if (_cursor.isNull(_cursorIndexOfDstPrecision)) {
              _tmpDstPrecision = null;
            } else {
              _tmpDstPrecision = _cursor.getString(_cursorIndexOfDstPrecision);
            }
            final double _tmpMinExchangeSrc;
            _tmpMinExchangeSrc = _cursor.getDouble(_cursorIndexOfMinExchangeSrc);
            final double _tmpMinExchangeDst;
            _tmpMinExchangeDst = _cursor.getDouble(_cursorIndexOfMinExchangeDst);
            final double _tmpMaxExchangeSrc;
            _tmpMaxExchangeSrc = _cursor.getDouble(_cursorIndexOfMaxExchangeSrc);
            final double _tmpMaxExchangeDst;
            _tmpMaxExchangeDst = _cursor.getDouble(_cursorIndexOfMaxExchangeDst);
            final Boolean _tmpIsClosed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsClosed);
            }
            _tmpIsClosed = _tmp == null ? null : _tmp != 0;
            _result = new ExchangeEntity(_tmpId,_tmpSrc,_tmpDst,_tmpSrcPrecision,_tmpDstPrecision,_tmpMinExchangeSrc,_tmpMinExchangeDst,_tmpMaxExchangeSrc,_tmpMaxExchangeDst,_tmpIsClosed);
          } else {
            // No match emits null rather than throwing, so collectors must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement bound above when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no type converters, because the only non-primitive mapping, `isClosed`, is converted
  // inline in `bind` and in each cursor read.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
