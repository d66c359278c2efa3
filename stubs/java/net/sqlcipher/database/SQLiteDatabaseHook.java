/*
 * STAND-IN for net.zetetic:android-database-sqlcipher's net.sqlcipher.database.SQLiteDatabaseHook,
 * the type WalletConnect android-core passes to SupportFactory. The stand-in factory never keys a
 * database, so these callbacks are never run.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
