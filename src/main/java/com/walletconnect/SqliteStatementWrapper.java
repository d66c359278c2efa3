/*
 * Adapts a platform SQLiteStatement to the androidx SupportSQLiteStatement interface. Binding is
 * inherited from FrameworkSQLiteProgram, and each execute and simple-query method forwards
 * straight to the statement and returns its result.
 */
package com.walletconnect;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteStatementWrapper extends androidx.sqlite.db.framework.FrameworkSQLiteProgram implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        // Passing the same statement to the superclass makes the inherited bind calls act on the
        // statement run here.
        super(statement);
        this.statement = statement;
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
