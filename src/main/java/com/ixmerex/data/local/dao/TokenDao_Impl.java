/*
 * Persists TokenEntity rows in the Room table TokenEntity and reads them back, as the
 * implementation of TokenDao over one shared RoomDatabase. Each write is a suspend call that
 * CoroutinesRoom.execute runs inside its own transaction. Inserts go through one of two adapters
 * that differ only in their conflict policy. Deletes and updates borrow a shared precompiled
 * statement, bind the wallet or contract address, execute, and hand the statement back. The two
 * reads return Flows that re-run their query whenever the TokenEntity table changes, mapping each
 * row back into a TokenEntity by column name.
 */
package com.ixmerex.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmerex.data.local.entity.TokenEntity;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class TokenDao_Impl implements TokenDao {
  /**
   * Every adapter, shared statement, transaction and query here is tied to this one database, so
   * all of them see the same connection and the same change tracking.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter, used by insertToken and insertDefaultTokens; a constraint conflict
   * throws, and because setTransactionSuccessful is then skipped, endTransaction rolls back every
   * row of that call.
   */
  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  /**
   * INSERT OR REPLACE adapter, used only by insertManyToken; a row that conflicts with an existing
   * one replaces it instead of failing the batch.
   */
  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity_1;

  /**
   * Reusable DELETE by contract address; acquire hands out the statement and release must follow
   * every acquire so later callers can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTokens;

  private final SharedSQLiteStatement __preparedStmtOfUnselectCustomTokens;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the eight parameters in the same order as the column list of the INSERT, so a change
    // to either must be mirrored in the other.
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `TokenEntity` (`symbol`,`contractAddress`,`netwok`,`id`,`walletAddress`,`decimal`,`isCustom`,`isAdded`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TokenEntity entity) {
        // Each nullable property is bound as SQL NULL rather than passed on, because the
        // statement's bind calls take only non-null values.
        if (entity.getSymbol() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSymbol());
        }
        if (entity.getContractAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractAddress());
        }
        if (entity.getNetwok() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNetwok());
        }
        // The id is a nullable Integer, unboxed here to the long that bindLong takes.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
        if (entity.getWalletAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWalletAddress());
        }
        if (entity.getDecimal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDecimal());
        }
        // SQLite has no boolean type, so the flags are stored as integers, for example isCustom
        // true binds 1 and false binds 0; the reads turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.isCustom() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isAdded() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    // Same binding as the adapter above; only the conflict clause of the query differs.
    this.__insertionAdapterOfTokenEntity_1 = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TokenEntity` (`symbol`,`contractAddress`,`netwok`,`id`,`walletAddress`,`decimal`,`isCustom`,`isAdded`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TokenEntity entity) {
        if (entity.getSymbol() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSymbol());
        }
        if (entity.getContractAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContractAddress());
        }
        if (entity.getNetwok() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNetwok());
        }
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
        if (entity.getWalletAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getWalletAddress());
        }
        if (entity.getDecimal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDecimal());
        }
        final int _tmp;
        _tmp = entity.isCustom() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isAdded() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TokenEntity WHERE contractAddress=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only non-custom rows for the wallet that have a contract address, so custom
        // tokens and rows whose contractAddress is NULL are kept.
        final String _query = "DELETE FROM TokenEntity WHERE walletAddress=? and isCustom = 0 and contractAddress is not null";
        return _query;
      }
    };
    this.__preparedStmtOfUnselectCustomTokens = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isAdded on the wallet's custom tokens but keeps the rows, unlike the delete
        // above.
        final String _query = "UPDATE TokenEntity SET isAdded = 0 WHERE walletAddress=? and isCustom = 1 ";
        return _query;
      }
    };
  }

  @Override
  public Object insertToken(final TokenEntity token, final Continuation<? super Unit> continuation) {
    // Passing true asks CoroutinesRoom.execute to run the callable as a transaction; the explicit
    // begin and end calls inside wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTokenEntity.insert(token);
          __db.setTransactionSuccessful();
          // Kotlin suspend functions returning Unit must hand back Unit.INSTANCE from Java.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDefaultTokens(final List<TokenEntity> tokens,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so one conflicting entry under ABORT
          // leaves none of the list stored.
          __insertionAdapterOfTokenEntity.insert(tokens);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertManyToken(final List<TokenEntity> tokenList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Under REPLACE a list with entries that conflict with stored rows still completes,
          // leaving the later values in the table.
          __insertionAdapterOfTokenEntity_1.insert(tokenList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteToken(final String contractAddress, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The parameter is bound before the transaction begins; with a null address the condition
        // contractAddress=NULL matches no row in SQL, so nothing is deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToken.acquire();
        int _argIndex = 1;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contractAddress);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the shared statement goes back for reuse even when
          // executeUpdateDelete throws.
          __preparedStmtOfDeleteToken.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTokens(final String address, final Continuation<? super Integer> continuation) {
    // The result is the number of rows deleted, for example a wallet holding three non-custom
    // tokens with contract addresses and one custom token yields 3.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTokens.acquire();
        int _argIndex = 1;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns an int, boxed here to the Integer the continuation
          // expects.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTokens.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTokensAndUnselectCustomsAndInsertTokens(final String walletAddress,
      final List<TokenEntity> newTokens, final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a single transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // TokenDao_Impl.this is passed so the default body works through this DAO; withTransaction
      // makes any calls it makes back through this DAO join the outer transaction, so a failure
      // midway rolls back all of its steps together.
      return TokenDao.DefaultImpls.deleteTokensAndUnselectCustomsAndInsertTokens(TokenDao_Impl.this, walletAddress, newTokens, __cont);
    }, continuation);
  }

  @Override
  public Object unselectCustomTokens(final String address, final Continuation<? super Integer> continuation) {
    // Returns the number of custom rows whose isAdded was cleared; with a null address nothing
    // matches and the count is 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnselectCustomTokens.acquire();
        int _argIndex = 1;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUnselectCustomTokens.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<TokenEntity>> getAllTokensFromDB(String network, String walletAddress) {
    // Both arguments are bound once, here, outside the callable; every re-run of the Flow reuses
    // the same bound statement.
    final String _sql = "SELECT * FROM TokenEntity WHERE netwok =? and walletAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (network == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, network);
    }
    _argIndex = 2;
    if (walletAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletAddress);
    }
    // false means the query runs without a transaction, and the table array names what Room
    // watches: any write to TokenEntity invalidates the Flow and call runs again to emit a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TokenEntity"}, new Callable<List<TokenEntity>>() {
      @Override
      public List<TokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Columns are looked up by name because SELECT * gives no fixed order; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfNetwok = CursorUtil.getColumnIndexOrThrow(_cursor, "netwok");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
          final int _cursorIndexOfDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
          // Pre-sized to the row count; with no matching rows the loop never runs and an empty
          // list, not null, is emitted.
          final List<TokenEntity> _result = new ArrayList<TokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TokenEntity _item;
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpNetwok;
            if (_cursor.isNull(_cursorIndexOfNetwok)) {
              _tmpNetwok = null;
            } else {
              _tmpNetwok = _cursor.getString(_cursorIndexOfNetwok);
            }
            // Nullable numeric columns are checked with isNull first, since getInt would turn NULL
            // into 0.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpWalletAddress;
            if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
              _tmpWalletAddress = null;
            } else {
              _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
            }
            final Integer _tmpDecimal;
            if (_cursor.isNull(_cursorIndexOfDecimal)) {
              _tmpDecimal = null;
            } else {
              _tmpDecimal = _cursor.getInt(_cursorIndexOfDecimal);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            // Read without a null check, so a NULL flag becomes 0 and therefore false.
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final boolean _tmpIsAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
            _tmpIsAdded = _tmp_1 != 0;
            // Arguments follow the TokenEntity constructor order, which differs from no column
            // here but must change if the constructor does.
            _item = new TokenEntity(_tmpSymbol,_tmpContractAddress,_tmpNetwok,_tmpId,_tmpWalletAddress,_tmpDecimal,_tmpIsCustom,_tmpIsAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query to RoomSQLiteQuery once the callable, and with it the Flow, is
        // no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TokenEntity>> getAllWalletTokens(String walletAddress) {
    // The bare isAdded condition keeps rows whose flag is nonzero; rows with 0 or NULL are
    // excluded.
    final String _sql = "SELECT * FROM TokenEntity WHERE  walletAddress=? and isAdded";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (walletAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletAddress);
    }
    // Watches the same table as getAllTokensFromDB, so a write in any wallet re-runs this query
    // too.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TokenEntity"}, new Callable<List<TokenEntity>>() {
      @Override
      public List<TokenEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
          final int _cursorIndexOfContractAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAddress");
          final int _cursorIndexOfNetwok = CursorUtil.getColumnIndexOrThrow(_cursor, "netwok");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
          final int _cursorIndexOfDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
          final List<TokenEntity> _result = new ArrayList<TokenEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TokenEntity _item;
            final String _tmpSymbol;
            if (_cursor.isNull(_cursorIndexOfSymbol)) {
              _tmpSymbol = null;
            } else {
              _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpNetwok;
            if (_cursor.isNull(_cursorIndexOfNetwok)) {
              _tmpNetwok = null;
            } else {
              _tmpNetwok = _cursor.getString(_cursorIndexOfNetwok);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpWalletAddress;
            if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
              _tmpWalletAddress = null;
            } else {
              _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
            }
            final Integer _tmpDecimal;
            if (_cursor.isNull(_cursorIndexOfDecimal)) {
              _tmpDecimal = null;
            } else {
              _tmpDecimal = _cursor.getInt(_cursorIndexOfDecimal);
            }
            final boolean _tmpIsCustom;
            final int _tmp;
            // Same flag decoding as the other read: any nonzero integer is true.
            _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp != 0;
            final boolean _tmpIsAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
            _tmpIsAdded = _tmp_1 != 0;
            _item = new TokenEntity(_tmpSymbol,_tmpContractAddress,_tmpNetwok,_tmpId,_tmpWalletAddress,_tmpDecimal,_tmpIsCustom,_tmpIsAdded);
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

  /**
   * Empty, as every stored column is a string, an integer or a boolean flag that the statements
   * bind and read directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
