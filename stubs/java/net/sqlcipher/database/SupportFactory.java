/*
 * STAND-IN for net.zetetic:android-database-sqlcipher's net.sqlcipher.database.SupportFactory.
 * SQLCipher's native library cannot load on the JVM (Robolectric), so this plain replacement hands
 * every open on to the framework SQLite through androidx.sqlite's FrameworkSQLiteOpenHelperFactory.
 * The passphrase is kept but not applied: the database file it opens is NOT encrypted.
 * Only the constructors called are here: the app's (DatabaseComponent) and WalletConnect android-core's
 * (passphrase, hook, clearPassphrase); the hook is never run, since nothing is keyed.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook, boolean clearPassphrase) {
        // clearPassphrase is ignored: the key is never zeroed, as SQLCipher does after opening.
        this(passphrase);
    }

    /** The key this factory was made with (SQLCipher would key the database with it). */
    public byte[] getPassphrase() {
        return passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
