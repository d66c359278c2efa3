package com.ixmerex.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmerex.data.local.entity.TransactionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over the TransactionEntity table. The insert has no conflict strategy (OR ABORT), and
 * the Flows list rows newest first by timeStamp.
 */
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionEntity = new EntityInsertionAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, reusing an existing id throws a constraint exception and the surrounding
        // transaction rolls back.
        return "INSERT OR ABORT INTO `TransactionEntity` (`id`,`from`,`to`,`txh`,`value`,`type`,`walletAdress`,`token`,`isSend`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TransactionEntity entity) {
        // A null id binds NULL, so AUTOINCREMENT assigns the next id.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        bindText(statement, 2, entity.getFrom());
        bindText(statement, 3, entity.getTo());
        bindText(statement, 4, entity.getTxh());
        bindText(statement, 5, entity.getValue());
        bindText(statement, 6, entity.getType());
        bindText(statement, 7, entity.getWalletAdress());
        bindText(statement, 8, entity.getToken());
        // isSend keeps three states: null, 1 for true, 0 for false. Reading maps any nonzero value
        // back to true.
        final Integer _tmp = entity.isSend() == null ? null : (entity.isSend() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        bindText(statement, 10, entity.getTimeStamp());
      }
    };
  }

  /**
   * bindString does not take null, so null fields are bound as SQL NULL instead.
   */
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insertTransaction(final TransactionEntity transactionEntity,
      final Continuation<? super Unit> continuation) {
    // true runs the block on Room's transaction executor; the explicit transaction still rolls the
    // insert back if it throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTransactionEntity.insert(transactionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<TransactionEntity>> getWalletTransactions(final String walletAddress) {
    // timeStamp is TEXT, so DESC orders by string and gives newest first only for fixed-width,
    // sortable strings ("9" sorts above "10"). NULL timestamps come last.
    final String _sql = "SELECT * FROM TransactionEntity WHERE walletAdress = ? ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address binds NULL, and walletAdress = NULL matches no row, so the list is empty.
    if (walletAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, walletAddress);
    }
    return transactionsFlow(_statement);
  }

  @Override
  public Flow<List<TransactionEntity>> getAllWalletTransactions() {
    // Lists every wallet's transactions; getAllTransactions runs the same query.
    final String _sql = "SELECT * FROM TransactionEntity ORDER BY timeStamp DESC";
    return transactionsFlow(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flow<List<TransactionEntity>> getAllTransactions() {
    final String _sql = "SELECT * FROM TransactionEntity ORDER BY timeStamp DESC";
    return transactionsFlow(RoomSQLiteQuery.acquire(_sql, 0));
  }

  private Flow<List<TransactionEntity>> transactionsFlow(final RoomSQLiteQuery _statement) {
    // The query re-runs, emitting a new list, whenever TransactionEntity is written.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TransactionEntity"}, new Callable<List<TransactionEntity>>() {
      @Override
      public List<TransactionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the query stops returning a column, for example after a schema change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfTxh = CursorUtil.getColumnIndexOrThrow(_cursor, "txh");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfWalletAdress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAdress");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
            final Integer _tmp = _cursor.isNull(_cursorIndexOfIsSend) ? null : _cursor.getInt(_cursorIndexOfIsSend);
            final Boolean _tmpIsSend = _tmp == null ? null : _tmp != 0;
            _result.add(new TransactionEntity(_tmpId,
                text(_cursor, _cursorIndexOfFrom),
                text(_cursor, _cursorIndexOfTo),
                text(_cursor, _cursorIndexOfTxh),
                text(_cursor, _cursorIndexOfValue),
                text(_cursor, _cursorIndexOfType),
                text(_cursor, _cursorIndexOfWalletAdress),
                text(_cursor, _cursorIndexOfToken),
                _tmpIsSend,
                text(_cursor, _cursorIndexOfTimeStamp)));
          }
          return _result;
        } finally {
          // The cursor is opened and closed on every run, while the statement is shared by all
          // runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because every emission reuses this
        // statement.
        _statement.release();
      }
    });
  }

  private static String text(final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  /**
   * Empty, as no column here needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
