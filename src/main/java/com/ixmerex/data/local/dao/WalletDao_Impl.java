package com.ixmerex.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmerex.data.local.entity.WalletEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the WalletEntity table. Writes run in their own transaction on Room's coroutine
 * executor; the two Flows re-run their query whenever WalletEntity changes.
 */
public final class WalletDao_Impl implements WalletDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WalletEntity> __insertionAdapterOfWalletEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllWallet;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedWallet;

  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletEntity = new EntityInsertionAdapter<WalletEntity>(__db) {
      @Override
      public String createQuery() {
        // A key conflict replaces the old row instead of failing the insert; a null id is bound as
        // NULL, not as 0.
        return "INSERT OR REPLACE INTO `WalletEntity` (`id`,`mnemonic`,`walletName`,`isSelected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WalletEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMnemonic() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMnemonic());
        }
        if (entity.getWalletName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWalletName());
        }
        // isSelected is always bound, never NULL: the update queries write 1 for the selected
        // wallet and 0 for the rest.
        statement.bindLong(4, entity.isSelected());
      }
    };
    this.__preparedStmtOfUpdateAllWallet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row. On its own it leaves no wallet selected, and
        // getLastSelectedWallet then emits null.
        final String _query = "UPDATE WalletEntity SET isSelected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedWallet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag on this id only and clears no other row. If several rows hold 1, LIMIT 1
        // in getLastSelectedWallet returns one of them, and with no ORDER BY it is not fixed
        // which.
        final String _query = "UPDATE WalletEntity SET isSelected = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertWallet(final WalletEntity walletEntity, final Continuation<? super Unit> continuation) {
    // true runs the insert on Room's transaction executor. The insert commits only if it does not
    // throw; otherwise endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWalletEntity.insert(walletEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertWaletAndDeselectAntother(final WalletEntity walletEntity,
      final Continuation<? super Unit> continuation) {
    // The interface's default body runs inside one transaction. Its calls back into this DAO join
    // that transaction, so its steps commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return WalletDao.DefaultImpls.insertWaletAndDeselectAntother(WalletDao_Impl.this, walletEntity, __cont);
    }, continuation);
  }

  @Override
  public Object updateSelectedWalletAndDeselectAnother(final int walletId,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return WalletDao.DefaultImpls.updateSelectedWalletAndDeselectAnother(WalletDao_Impl.this, walletId, __cont);
    }, continuation);
  }

  @Override
  public Object updateAllWallet(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken from Room's pool. It is released in finally after
        // endTransaction, so it goes back to the pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllWallet.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAllWallet.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSelectedWallet(final int walletId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedWallet.acquire();
        int _argIndex = 1;
        // An id that matches no row changes nothing and raises no error.
        _stmt.bindLong(_argIndex, walletId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSelectedWallet.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<WalletEntity> getLastSelectedWallet() {
    final String _sql = "SELECT * FROM WalletEntity WHERE isSelected = 1 LIMIT 1";
    // Acquired once per Flow and reused on every re-run of the query, so it is released in
    // finalize, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: no transaction is needed for a read. Any write to WalletEntity re-runs the query and
    // emits again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WalletEntity"}, new Callable<WalletEntity>() {
      @Override
      public WalletEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMnemonic = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonic");
          final int _cursorIndexOfWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "walletName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final WalletEntity _result;
          // No selected row gives null, so collectors of this Flow must handle null.
          if (_cursor.moveToFirst()) {
            _result = readWallet(_cursor, _cursorIndexOfId, _cursorIndexOfMnemonic, _cursorIndexOfWalletName, _cursorIndexOfIsSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WalletEntity>> getAllWallets() {
    final String _sql = "SELECT * FROM WalletEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WalletEntity"}, new Callable<List<WalletEntity>>() {
      @Override
      public List<WalletEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMnemonic = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonic");
          final int _cursorIndexOfWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "walletName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // getCount is used only as the initial capacity. An empty table yields an empty list,
          // never null.
          final List<WalletEntity> _result = new ArrayList<WalletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readWallet(_cursor, _cursorIndexOfId, _cursorIndexOfMnemonic, _cursorIndexOfWalletName, _cursorIndexOfIsSelected));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int checkMnemonicExist(final String mnemonic) {
    // A null mnemonic is bound as NULL, and "= NULL" matches no row, so the result is 0.
    final String _sql = "SELECT count(mnemonic) FROM WalletEntity WHERE mnemonic = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mnemonic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mnemonic);
    }
    // A blocking query. Room asserts it is not called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate always returns one row; the 0 branch is only a fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * NULL id, mnemonic and walletName columns become null fields; isSelected is read as a plain
   * int.
   */
  private static WalletEntity readWallet(final Cursor _cursor, final int _cursorIndexOfId,
      final int _cursorIndexOfMnemonic, final int _cursorIndexOfWalletName,
      final int _cursorIndexOfIsSelected) {
    final Integer _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpMnemonic;
    if (_cursor.isNull(_cursorIndexOfMnemonic)) {
      _tmpMnemonic = null;
    } else {
      _tmpMnemonic = _cursor.getString(_cursorIndexOfMnemonic);
    }
    final String _tmpWalletName;
    if (_cursor.isNull(_cursorIndexOfWalletName)) {
      _tmpWalletName = null;
    } else {
      _tmpWalletName = _cursor.getString(_cursorIndexOfWalletName);
    }
    final int _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected);
    return new WalletEntity(_tmpId, _tmpMnemonic, _tmpWalletName, _tmpIsSelected);
  }

  /**
   * The entity needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
