package com.walletconnect;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's database helpers as the merged lambdas name them. */
public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    /** A piece of work run against an open SupportSQLiteDatabase. */
    public interface Action {
        Object run(SupportSQLiteDatabase database);
    }
}
