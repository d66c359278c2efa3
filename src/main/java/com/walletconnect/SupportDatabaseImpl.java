/*
 * Adapts an Android SQLiteDatabase to the androidx SupportSQLiteDatabase interface by forwarding
 * queries, transactions and version, size, locale and write-ahead-log settings straight to the
 * wrapped instance. Query objects are bound through SupportStatementImpl inside a cursor factory,
 * so their arguments go onto the compiled statement instead of being passed as strings. The
 * insert, update, delete and execSQL helpers throw, and the attached-database list is read by
 * reflection with a single-entry fallback.
 */
package com.walletconnect;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class SupportDatabaseImpl implements SupportSQLiteDatabase {
    /**
     * The only state. Every interface method reads or changes this instance, so its lifetime and
     * threading rules apply to the wrapper as well.
     */
    private final SQLiteDatabase database;

    /**
     * The constructor is package-private and does no check. A null database is stored as it is and
     * fails with a NullPointerException on the first forwarded call.
     */
    SupportDatabaseImpl(SQLiteDatabase database) {
        this.database = database;
    }

    SQLiteDatabase getDatabase() {
        return database;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull String query) {
        // Null selection args suit SQL with no placeholders. SQL that has placeholders goes
        // through the bindArgs overload.
        return database.rawQuery(query, null);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull String query, @NonNull Object[] bindArgs) {
        // rawQuery accepts only String[] selection args, so every bind value is first turned into
        // a String by SqLiteStrings.toStrings and is bound as text.
        return database.rawQuery(query, SqLiteStrings.toStrings(bindArgs));
    }

    @Override
    public @NonNull
    Cursor query(@NonNull SupportSQLiteQuery query) {
        // The factory runs after SQLite compiles the SQL. bindTo writes the query's arguments into
        // that compiled program through a SupportStatementImpl before the cursor is built, which
        // is why the selection-args parameter passed here is null.
        return database.rawQueryWithFactory((db, masterQuery, editTable, theSQuery) -> {
            query.bindTo(new SupportStatementImpl(theSQuery));
            return new SQLiteCursor(masterQuery, editTable, theSQuery);
        }, query.getSql(), null, CURSOR_SQL_DATABASE);
    }

    @SuppressLint({"Recycle", "RecyclerView"})
    @Override
    public @NonNull
    Cursor query(@NonNull SupportSQLiteQuery query, @Nullable CancellationSignal cancellationSignal) {
        // Builds the cursor the same way as the overload without a cancellation signal, with the
        // same binding factory and the same editTable name.
        return database.rawQueryWithFactory((db, masterQuery, editTable, theSQuery) -> {
            query.bindTo(new SupportStatementImpl(theSQuery));
            return new SQLiteCursor(masterQuery, editTable, theSQuery);
        }, query.getSql(), null, CURSOR_SQL_DATABASE);
    }

    /**
     * Passed to every rawQueryWithFactory call in this class as the editTable argument of the
     * resulting SQLiteCursor.
     */
    private final static String CURSOR_SQL_DATABASE = "table-cursor";

    @NonNull
    @Override
    public SupportSQLiteStatement compileStatement(@NonNull String sql) {
        // The compiled SQLiteStatement is wrapped so callers bind and run it through
        // SupportSQLiteStatement. Nothing is cached here, so each call compiles the SQL again.
        return new SupportStatementImpl(database.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        // Transaction calls pass straight through, so SQLiteDatabase's rules hold. Each begin
        // needs a matching endTransaction on the same thread, and nested transactions commit only
        // if every level was marked successful.
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(@NonNull SQLiteTransactionListener transactionListener) {
        database.beginTransactionWithListener(transactionListener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(@NonNull SQLiteTransactionListener transactionListener) {
        database.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        // Marks the current transaction to commit at endTransaction; without this call the changes
        // roll back.
        database.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return database.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return database.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return database.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return database.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return database.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        database.setPageSize(numBytes);
    }

    @Nullable
    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return database.needUpgrade(newVersion);
    }

    @Override
    public void setLocale(@NonNull Locale locale) {
        database.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enabled) {
        database.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return database.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        database.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Nullable
    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return getAttachedDbs(database);
    }

    /**
     * Calls the platform's non-public hasAttachedDbs and getAttachedDbs by reflection. When no
     * databases are attached, or when one of the four caught reflection exceptions occurs, it
     * returns a single pair of the label InternalDatabase and the main file path. Other runtime
     * failures are not caught here.
     */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi", "SoonBlockedPrivateApi", "BlockedPrivateApi"})
    @Nullable
    private List<Pair<String, String>> getAttachedDbs(SQLiteDatabase database) {
        try {
            Class<?> sqlite = Class.forName("android.database.sqlite.SQLiteDatabase");
            Method hasAttacheds = sqlite.getDeclaredMethod("hasAttachedDbs");
            hasAttacheds.setAccessible(true);
            Object isAttachedDbs = hasAttacheds.invoke(database);
            if (!(Boolean) isAttachedDbs) {
                return Collections.singletonList(new Pair<>("InternalDatabase", database.getPath()));
            }
            Method retrieve = sqlite.getDeclaredMethod("getAttachedDbs");
            retrieve.setAccessible(true);
            Object dbs = retrieve.invoke(database);
            // Unchecked cast of whatever the reflected method returns; the element types are not
            // verified.
            return (List<Pair<String, String>>) dbs;
        } catch (NoSuchMethodException | ClassNotFoundException | InvocationTargetException |
                 IllegalAccessException e) {
            return Collections.singletonList(new Pair<>("InternalDatabase", database.getPath()));
        }
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return database.isDatabaseIntegrityOk();
    }

    @Override
    public void close() throws IOException {
        // Closes the wrapped database itself, so neither this wrapper nor any other holder of that
        // instance can use it afterwards.
        database.close();
    }

    //<editor-fold desc="not supported changes">

    @Override
    public long insert(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values) {
        // The insert, delete, update and execSQL overloads all throw UnsupportedOperationException
        // for every argument.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(@NonNull String table, @Nullable String whereClause, @Nullable Object[] whereArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values, @Nullable String whereClause, @Nullable Object[] whereArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execSQL(@NonNull String sql) throws SQLException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execSQL(@NonNull String sql, @NonNull Object[] bindArgs) throws SQLException {
        throw new UnsupportedOperationException();
    }

    //</editor-fold>
}
