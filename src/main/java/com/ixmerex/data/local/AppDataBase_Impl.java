package com.ixmerex.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixmerex.data.local.dao.BookmarkDao;
import com.ixmerex.data.local.dao.BookmarkDao_Impl;
import com.ixmerex.data.local.dao.CoinDao;
import com.ixmerex.data.local.dao.CoinDao_Impl;
import com.ixmerex.data.local.dao.ExchangeDao;
import com.ixmerex.data.local.dao.ExchangeDao_Impl;
import com.ixmerex.data.local.dao.TokenDao;
import com.ixmerex.data.local.dao.TokenDao_Impl;
import com.ixmerex.data.local.dao.TransactionDao;
import com.ixmerex.data.local.dao.TransactionDao_Impl;
import com.ixmerex.data.local.dao.WalletDao;
import com.ixmerex.data.local.dao.WalletDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the six entities, schema version 24. Tables are named after the entity classes
 * and columns after their fields, as the DAO implementations query them.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile for the double-checked locking in the DAO getters, so a thread that skips the lock
   * still sees a fully built DAO.
   */
  private volatile WalletDao _walletDao;

  private volatile TransactionDao _transactionDao;

  private volatile TokenDao _tokenDao;

  private volatile CoinDao _coinDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile ExchangeDao _exchangeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 24 is the schema version, so an older file needs a Migration to 24 from the builder or the
    // destructive fallback. The two strings after this delegate are the identity hash and a legacy
    // hash; room_master_table must hold one of them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each column's type and NOT NULL must match onValidateSchema, or a freshly created
        // database fails its own check. A nullable id lets an insert of NULL take the next
        // AUTOINCREMENT value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WalletEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mnemonic` TEXT NOT NULL, `walletName` TEXT NOT NULL, `isSelected` INTEGER NOT NULL)");
        // Backquotes let from, to and value serve as column names. The DAO queries use every
        // column name verbatim, so renaming one changes the schema and needs a migration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `txh` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, `walletAdress` TEXT NOT NULL, `token` TEXT, `isSend` INTEGER, `timeStamp` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenEntity` (`symbol` TEXT NOT NULL, `contractAddress` TEXT, `netwok` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `walletAddress` TEXT NOT NULL, `decimal` INTEGER, `isCustom` INTEGER NOT NULL, `isAdded` INTEGER NOT NULL)");
        // This table keys on pid, not id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoinEntity` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT, `price` TEXT NOT NULL, `symbol` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookmark_symobl` TEXT, `coin_type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExchangeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `src` TEXT NOT NULL, `dst` TEXT NOT NULL, `srcPrecision` TEXT NOT NULL, `dstPrecision` TEXT NOT NULL, `minExchangeSrc` REAL NOT NULL, `minExchangeDst` REAL NOT NULL, `maxExchangeSrc` REAL NOT NULL, `maxExchangeDst` REAL NOT NULL, `isClosed` INTEGER)");
        // Room reads this single row on open and compares identity_hash with the expected hash; on
        // a mismatch the open fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed below, or Room refuses to open the database it has just
        // created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f5c1d27e8b4960b1c2d3e4f5a6b7c8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a destructive migration. Every table is dropped, so all rows are lost
        // before createAllTables rebuilds them.
        db.execSQL("DROP TABLE IF EXISTS `WalletEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TransactionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TokenEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CoinEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BookmarkEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExchangeEntity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear of the drop only after it has happened.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the tracker and the callbacks run, because both may use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before migration SQL runs; none of these tables is FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Column(name, type, notNull, primaryKeyPosition, default, origin): position 1 marks the
        // single key column and 0 a plain one.
        final HashMap<String, TableInfo.Column> _columnsWalletEntity = new HashMap<String, TableInfo.Column>(4);
        // The key has notNull false, matching INTEGER PRIMARY KEY without NOT NULL in
        // createAllTables.
        _columnsWalletEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletEntity.put("mnemonic", new TableInfo.Column("mnemonic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletEntity.put("walletName", new TableInfo.Column("walletName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in this order and the first mismatch is returned, so later tables go
        // unchecked.
        final RoomOpenHelper.ValidationResult _walletResult = validate(db, "WalletEntity", _columnsWalletEntity);
        if (!_walletResult.isValid) {
          return _walletResult;
        }
        final HashMap<String, TableInfo.Column> _columnsTransactionEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsTransactionEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("txh", new TableInfo.Column("txh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("walletAdress", new TableInfo.Column("walletAdress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("isSend", new TableInfo.Column("isSend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntity.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _transactionResult = validate(db, "TransactionEntity", _columnsTransactionEntity);
        if (!_transactionResult.isValid) {
          return _transactionResult;
        }
        final HashMap<String, TableInfo.Column> _columnsTokenEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsTokenEntity.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("contractAddress", new TableInfo.Column("contractAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("netwok", new TableInfo.Column("netwok", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("walletAddress", new TableInfo.Column("walletAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("decimal", new TableInfo.Column("decimal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTokenEntity.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _tokenResult = validate(db, "TokenEntity", _columnsTokenEntity);
        if (!_tokenResult.isValid) {
          return _tokenResult;
        }
        final HashMap<String, TableInfo.Column> _columnsCoinEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsCoinEntity.put("pid", new TableInfo.Column("pid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _coinResult = validate(db, "CoinEntity", _columnsCoinEntity);
        if (!_coinResult.isValid) {
          return _coinResult;
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarkEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBookmarkEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkEntity.put("bookmark_symobl", new TableInfo.Column("bookmark_symobl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkEntity.put("coin_type", new TableInfo.Column("coin_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _bookmarkResult = validate(db, "BookmarkEntity", _columnsBookmarkEntity);
        if (!_bookmarkResult.isValid) {
          return _bookmarkResult;
        }
        final HashMap<String, TableInfo.Column> _columnsExchangeEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsExchangeEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("src", new TableInfo.Column("src", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("dst", new TableInfo.Column("dst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("srcPrecision", new TableInfo.Column("srcPrecision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("dstPrecision", new TableInfo.Column("dstPrecision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("minExchangeSrc", new TableInfo.Column("minExchangeSrc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("minExchangeDst", new TableInfo.Column("minExchangeDst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("maxExchangeSrc", new TableInfo.Column("maxExchangeSrc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("maxExchangeDst", new TableInfo.Column("maxExchangeDst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExchangeEntity.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(db, "ExchangeEntity", _columnsExchangeEntity);
      }

      private RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db,
          final String table, final HashMap<String, TableInfo.Column> columns) {
        // No foreign keys or indices are expected, so a file that has either also fails the
        // comparison.
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads columns, keys and indices from the file itself; a missing table reads as having no
        // columns and never matches.
        final TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
          // Room throws with this text when the open fails, showing expected and found side by
          // side.
          return new RoomOpenHelper.ValidationResult(false, table + "(com.ixmerex.data.local.entity." + table + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3f5c1d27e8b4960b1c2d3e4f5a6b7c8", "5e0d7c3b9a1f4e2d8c6b4a2f0e9d7c5b");
    // A null config.name gives an in-memory database; otherwise the file of that name is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables listed here can be observed; a write to any of them re-runs the Flows that read
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WalletEntity","TransactionEntity","TokenEntity","CoinEntity","BookmarkEntity","ExchangeEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so either all six tables are emptied or, on failure, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WalletEntity`");
      _db.execSQL("DELETE FROM `TransactionEntity`");
      _db.execSQL("DELETE FROM `TokenEntity`");
      _db.execSQL("DELETE FROM `CoinEntity`");
      _db.execSQL("DELETE FROM `BookmarkEntity`");
      _db.execSQL("DELETE FROM `ExchangeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it succeeded. The checkpoint moves WAL
      // pages into the main file so the VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer one, endTransaction
      // did not close it, and the shrink is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that each converter a DAO lists was given to the builder; every list comes from
    // its DAO class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WalletDao.class, WalletDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoinDao.class, CoinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExchangeDao.class, ExchangeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so a version change needs a hand-written Migration or the destructive
    // fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WalletDao walletDao() {
    // Lock-free fast path. The second null check inside the lock stops two threads from each
    // building a DAO, so one instance serves the database.
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        return _walletDao;
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    // Same double-checked lazy creation as walletDao.
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  @Override
  public TokenDao tokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  @Override
  public CoinDao coinDao() {
    if (_coinDao != null) {
      return _coinDao;
    } else {
      synchronized(this) {
        if(_coinDao == null) {
          _coinDao = new CoinDao_Impl(this);
        }
        return _coinDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public ExchangeDao exchangeDao() {
    if (_exchangeDao != null) {
      return _exchangeDao;
    } else {
      synchronized(this) {
        if(_exchangeDao == null) {
          _exchangeDao = new ExchangeDao_Impl(this);
        }
        return _exchangeDao;
      }
    }
  }
}
