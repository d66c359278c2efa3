/*
 * Implements CoinDao on top of Room. It stores CoinEntity rows (pid, price, symbol) and reads them
 * either alone or joined with bookmarkentity rows on symbol = bookmark_symobl. The constructor
 * builds an insert-or-replace adapter, a delete-by-pid adapter and a shared delete-all statement,
 * and the write methods run these inside a transaction through CoroutinesRoom.execute. The read
 * methods acquire a RoomSQLiteQuery, map each cursor row to entities, and close the cursor in
 * finally. getAllBookmark returns a Flow that re-runs its query whenever coinentity or
 * bookmarkentity changes; the other reads run once per call and resume the given continuation.
 */
package com.ixmerex.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmerex.data.local.entity.BookmarkEntity;
import com.ixmerex.data.local.entity.CoinBookmarkEntity;
import com.ixmerex.data.local.entity.CoinEntity;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class CoinDao_Impl implements CoinDao {
  /**
   * Shared by every adapter, query and transaction in this class; all reads and writes go through
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoinEntity> __insertionAdapterOfCoinEntity;

  private final EntityDeletionOrUpdateAdapter<CoinEntity> __deletionAdapterOfCoinEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCoins;

  public CoinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds pid, price and symbol to the three placeholders in that order, with null fields bound
    // as SQL NULL. Because of INSERT OR REPLACE, a coin that conflicts with an existing row on a
    // key overwrites that row instead of failing the insert.
    this.__insertionAdapterOfCoinEntity = new EntityInsertionAdapter<CoinEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CoinEntity` (`pid`,`price`,`symbol`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CoinEntity value) {
        if (value.getPid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getPid());
        }
        if (value.getPrice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPrice());
        }
        if (value.getSymbol() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSymbol());
        }
      }
    };
    // Only pid is bound, so deletion matches on pid alone and ignores price and symbol. A
    // CoinEntity with a null pid binds NULL and removes nothing, since pid = NULL is never true.
    this.__deletionAdapterOfCoinEntity = new EntityDeletionOrUpdateAdapter<CoinEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CoinEntity` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CoinEntity value) {
        if (value.getPid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getPid());
        }
      }
    };
    // Compiled once and reused; each deleteAllCoins call takes it with acquire and gives it back
    // with release.
    this.__preparedStmtOfDeleteAllCoins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM coinentity";
        return _query;
      }
    };
  }

  @Override
  public Object insertCoins(final List<CoinEntity> coins,
      final Continuation<? super Unit> _continuation) {
    // The whole list is inserted inside a single transaction. Either every coin is written, or, if
    // one bind or insert throws, none are. An empty list commits with no change.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCoinEntity.insert(coins);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  @Override
  public Object deleteAllCoins(final Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in finally after it ends, so the
        // shared statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCoins.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCoins.release(_stmt);
        }
      }
    }, _continuation);
  }

  @Override
  public Object getAllbyType(final Continuation<? super List<CoinBookmarkEntity>> _continuation) {
    // LEFT JOIN keeps every coin, including coins with no matching bookmark; for those, the
    // bookmark columns come back as NULL.
    final String _sql = "Select c.*,b.* from coinentity as c left join bookmarkentity as b on c.symbol = b.bookmark_symobl ";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to Room so that the running query can be cancelled when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoinBookmarkEntity>>() {
      @Override
      public List<CoinBookmarkEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // rather than reading the wrong field.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookmarkSymobl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_symobl");
          final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_type");
          // getCount sizes the list up front to the number of joined rows.
          final List<CoinBookmarkEntity> _result = new ArrayList<CoinBookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoinBookmarkEntity _item;
            final CoinEntity _tmpCoin;
            // A CoinEntity is built unless all three coin columns are NULL. A row with only price
            // set still yields a coin, with null pid and symbol.
            if (!(_cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSymbol))) {
              final Integer _tmpPid;
              // Integer rather than int keeps NULL distinct from 0: a NULL pid stays null instead
              // of reading as 0.
              if (_cursor.isNull(_cursorIndexOfPid)) {
                _tmpPid = null;
              } else {
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
              }
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final String _tmpSymbol;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
              }
              _tmpCoin = new CoinEntity(_tmpPid,_tmpPrice,_tmpSymbol);
            } else {
              _tmpCoin = null;
            }
            final BookmarkEntity _tmpBookmark;
            // For a coin with no bookmark, the left join leaves id, bookmark_symobl and coin_type
            // all NULL. That row becomes a pair of the coin and a null bookmark.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookmarkSymobl) && _cursor.isNull(_cursorIndexOfCoinType))) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpBookmark_symobl;
              if (_cursor.isNull(_cursorIndexOfBookmarkSymobl)) {
                _tmpBookmark_symobl = null;
              } else {
                _tmpBookmark_symobl = _cursor.getString(_cursorIndexOfBookmarkSymobl);
              }
              final String _tmpCoin_type;
              if (_cursor.isNull(_cursorIndexOfCoinType)) {
                _tmpCoin_type = null;
              } else {
                _tmpCoin_type = _cursor.getString(_cursorIndexOfCoinType);
              }
              _tmpBookmark = new BookmarkEntity(_tmpId,_tmpBookmark_symobl,_tmpCoin_type);
            } else {
              _tmpBookmark = null;
            }
            // Each joined row becomes one pair, so a coin whose symbol matches two bookmark rows
            // appears twice in the list.
            _item = new CoinBookmarkEntity(_tmpCoin,_tmpBookmark);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping throws; the released query
          // is not used again after this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  @Override
  public Object getCoin(final String symbol,
      final Continuation<? super CoinEntity> _continuation) {
    // Matches by symbol; only the first matching row is read.
    final String _sql = "select * from coinentity where symbol = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens on the caller's thread before execute. A null symbol binds NULL, and symbol
    // = NULL matches nothing, so the call then yields null.
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CoinEntity>() {
      @Override
      public CoinEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final CoinEntity _result;
          // moveToFirst is false on an empty result, so an unknown symbol gives null rather than
          // throwing; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _result = new CoinEntity(_tmpPid,_tmpPrice,_tmpSymbol);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  @Override
  public Object deleteBookMark(final CoinEntity coin,
      final Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the pid delete built in the constructor for this one coin. It removes the
          // CoinEntity row, not any bookmarkentity row.
          __deletionAdapterOfCoinEntity.handle(coin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  @Override
  public Object getCoins(final Continuation<? super List<CoinEntity>> _continuation) {
    // Reads every coin row without a join, null-checking each column the same way as the joined
    // reads.
    final String _sql = "SELECT * FROM coinentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoinEntity>>() {
      @Override
      public List<CoinEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final List<CoinEntity> _result = new ArrayList<CoinEntity>(_cursor.getCount());
          // Unlike the joined reads, this loop builds a CoinEntity for every row, even one whose
          // columns are all NULL.
          while (_cursor.moveToNext()) {
            final CoinEntity _item;
            final Integer _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            _item = new CoinEntity(_tmpPid,_tmpPrice,_tmpSymbol);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  @Override
  public Flow<List<CoinBookmarkEntity>> getAllBookmark() {
    // An inner JOIN, so only coins that have a matching bookmark appear. Rows are ordered by
    // bookmark id, highest first; for example, ids 2, 7 and 5 come back as 7, 5, 2.
    final String _sql = "Select * From coinentity JOIN bookmarkentity on symbol = bookmark_symobl order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names tell Room which writes should re-trigger the query, and each such write to
    // coinentity or bookmarkentity makes the flow call call() again. The false flag means each run
    // is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"coinentity",
        "bookmarkentity"}, new Callable<List<CoinBookmarkEntity>>() {
      @Override
      public List<CoinBookmarkEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookmarkSymobl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_symobl");
          final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_type");
          final List<CoinBookmarkEntity> _result = new ArrayList<CoinBookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoinBookmarkEntity _item;
            final CoinEntity _tmpCoin;
            // The same all-NULL rule as the left-join reads decides whether a coin and a bookmark
            // entity are built for each row.
            if (!(_cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSymbol))) {
              final Integer _tmpPid;
              if (_cursor.isNull(_cursorIndexOfPid)) {
                _tmpPid = null;
              } else {
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
              }
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final String _tmpSymbol;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
              }
              _tmpCoin = new CoinEntity(_tmpPid,_tmpPrice,_tmpSymbol);
            } else {
              _tmpCoin = null;
            }
            final BookmarkEntity _tmpBookmark;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookmarkSymobl) && _cursor.isNull(_cursorIndexOfCoinType))) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpBookmark_symobl;
              if (_cursor.isNull(_cursorIndexOfBookmarkSymobl)) {
                _tmpBookmark_symobl = null;
              } else {
                _tmpBookmark_symobl = _cursor.getString(_cursorIndexOfBookmarkSymobl);
              }
              final String _tmpCoin_type;
              if (_cursor.isNull(_cursorIndexOfCoinType)) {
                _tmpCoin_type = null;
              } else {
                _tmpCoin_type = _cursor.getString(_cursorIndexOfCoinType);
              }
              _tmpBookmark = new BookmarkEntity(_tmpId,_tmpBookmark_symobl,_tmpCoin_type);
            } else {
              _tmpBookmark = null;
            }
            // Every row from the inner join produces a pair; a symbol with several bookmark rows
            // yields several pairs, ordered by their ids.
            _item = new CoinBookmarkEntity(_tmpCoin,_tmpBookmark);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays acquired across runs.
          _cursor.close();
        }
      }

      // The query is re-run on every table change, so it is released only with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCoinsWithBookmarks(final Continuation<? super List<CoinBookmarkEntity>> _continuation) {
    // The same left join as getAllbyType, aliased e instead of c, so it returns the same pairs:
    // every coin, with a null bookmark where no bookmark row matches.
    final String _sql = "select e.*,b.* from coinentity as e left join bookmarkentity as b on e.symbol = b.bookmark_symobl ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CoinBookmarkEntity>>() {
      @Override
      public List<CoinBookmarkEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookmarkSymobl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_symobl");
          final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_type");
          // The list is sized to the joined row count; for example, three coins with one extra
          // duplicate bookmark match give four entries.
          final List<CoinBookmarkEntity> _result = new ArrayList<CoinBookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoinBookmarkEntity _item;
            final CoinEntity _tmpCoin;
            // A coin is skipped to null only when pid, price and symbol are all NULL; otherwise
            // missing fields become null inside the entity.
            if (!(_cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSymbol))) {
              final Integer _tmpPid;
              if (_cursor.isNull(_cursorIndexOfPid)) {
                _tmpPid = null;
              } else {
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
              }
              final String _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
              }
              final String _tmpSymbol;
              if (_cursor.isNull(_cursorIndexOfSymbol)) {
                _tmpSymbol = null;
              } else {
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
              }
              _tmpCoin = new CoinEntity(_tmpPid,_tmpPrice,_tmpSymbol);
            } else {
              _tmpCoin = null;
            }
            final BookmarkEntity _tmpBookmark;
            // A bookmark is built when any of its three columns has a value. If all three are
            // NULL, as for an unmatched coin, the bookmark is null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBookmarkSymobl) && _cursor.isNull(_cursorIndexOfCoinType))) {
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final String _tmpBookmark_symobl;
              if (_cursor.isNull(_cursorIndexOfBookmarkSymobl)) {
                _tmpBookmark_symobl = null;
              } else {
                _tmpBookmark_symobl = _cursor.getString(_cursorIndexOfBookmarkSymobl);
              }
              final String _tmpCoin_type;
              if (_cursor.isNull(_cursorIndexOfCoinType)) {
                _tmpCoin_type = null;
              } else {
                _tmpCoin_type = _cursor.getString(_cursorIndexOfCoinType);
              }
              _tmpBookmark = new BookmarkEntity(_tmpId,_tmpBookmark_symobl,_tmpCoin_type);
            } else {
              _tmpBookmark = null;
            }
            _item = new CoinBookmarkEntity(_tmpCoin,_tmpBookmark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releases the single-use query after the cursor is closed, including when mapping
          // throws.
          _statement.release();
        }
      }
    }, _continuation);
  }

  /**
   * Empty list: no type converters are needed, since every column is read as an int or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
