/*
 * Implements BookmarkDao on top of Room. The constructor builds an insert-or-replace adapter and
 * one shared delete statement. Each suspend method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it and resumes the given continuation. Both writes run
 * between beginTransaction and endTransaction, so a statement that throws leaves no partial
 * change.
 */
package com.ixmerex.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmerex.data.local.entity.BookmarkEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Database that the adapter and the shared statement are bound to; its transactions wrap each
   * write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookMark;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a BookmarkEntity onto the three placeholders in column order id, bookmark_symobl,
    // coin_type. A null field is bound as SQL NULL rather than skipped, so the placeholder indexes
    // always line up.
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookmarkEntity` (`id`,`bookmark_symobl`,`coin_type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookmarkEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getBookmark_symobl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBookmark_symobl());
        }
        if (value.getCoin_type() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCoin_type());
        }
      }
    };
    // One compiled delete reused across calls; every acquire must be matched by a release, which
    // deleteBookMark does in its finally block.
    this.__preparedStmtOfDeleteBookMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From bookmarkentity WHERE bookmark_symobl =? AND coin_type=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertBookMark(final BookmarkEntity bookmarkEntity,
      final Continuation<? super Unit> _continuation) {
    // The true flag runs the callable as a transactional write; Unit.INSTANCE is the value the
    // continuation receives.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookmarkEntity.insert(bookmarkEntity);
          // Without this mark, endTransaction rolls the insert back, which is what happens when
          // insert throws before reaching here.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  @Override
  public Object deleteBookMark(final String symbol, final String type,
      final Continuation<? super Unit> _continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookMark.acquire();
        // Binding follows placeholder order: symbol goes to the first ? and type to the second. A
        // null argument binds NULL, and since NULL = NULL is not true in SQL, such a call deletes
        // no rows.
        int _argIndex = 1;
        if (symbol == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, symbol);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the statement to the shared slot only after the transaction has ended, even if
          // the delete threw.
          __preparedStmtOfDeleteBookMark.release(_stmt);
        }
      }
    }, _continuation);
  }

  /**
   * Empty list: no type converters are needed, because every bound column is a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
