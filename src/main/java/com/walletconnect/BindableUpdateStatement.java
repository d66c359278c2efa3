/*
 * Runs a Room shared update or delete statement. Subclasses supply the SQL through createQuery and
 * fill its placeholders in bind. Each handle method acquires the compiled statement, binds and
 * executes it, and releases it in a finally block. The batch variants reuse one acquired statement
 * for every element and return the summed count of affected rows.
 */
package com.walletconnect;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;

public abstract class BindableUpdateStatement<T> extends androidx.room.SharedSQLiteStatement {
    public BindableUpdateStatement(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, T param);

    @Override
    public abstract String createQuery();

    public final int handle(T param) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, param);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    /**
     * An empty iterable returns 0 without executing anything, and the statement is still released.
     */
    public final int handleMultiple(Iterable<? extends T> parameters) {
        SupportSQLiteStatement statement = acquire();
        try {
            Iterator<? extends T> it = parameters.iterator();
            int total = 0;
            while (it.hasNext()) {
                T param = it.next();
                bind(statement, param);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            release(statement);
        }
    }

    /**
     * A null array throws inside the try, so the finally still releases the statement.
     */
    public final int handleMultiple(T[] params) {
        SupportSQLiteStatement statement = acquire();
        try {
            int total = 0;
            for (T param : params) {
                bind(statement, param);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            release(statement);
        }
    }
}
