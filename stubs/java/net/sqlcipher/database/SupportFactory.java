/*
 * A plain stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native
 * library has no build for this machine. It hands on to the framework's SQLite through androidx.sqlite:
 * the database is NOT encrypted; the passphrase is kept but not applied.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
