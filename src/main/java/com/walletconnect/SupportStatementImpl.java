package com.walletconnect;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * androidx's FrameworkSQLiteProgram / FrameworkSQLiteStatement under the one name SupportDatabaseImpl uses: binds
 * arguments to a framework program, and runs it when it is a compiled statement.
 */
public final class SupportStatementImpl extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    private final FrameworkSQLiteStatement statement;

    public SupportStatementImpl(SQLiteProgram program) {
        super(program);
        // Only a program that is an SQLiteStatement gets a statement; built from any other
        // program, the execute and query methods below find it null.
        this.statement = program instanceof SQLiteStatement ? new FrameworkSQLiteStatement((SQLiteStatement) program) : null;
    }

    @Override
    public void execute() {
        // Every run goes through the compiled statement; the program side only binds arguments.
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
