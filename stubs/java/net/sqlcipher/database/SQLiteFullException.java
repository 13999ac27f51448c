/*
 * A plain stand-in for SQLCipher's SQLiteFullException (net.zetetic:android-database-sqlcipher), whose
 * native library has no build for this machine. The framework's SQLite, which the stand-in SupportFactory
 * hands on to, throws android.database.sqlite.SQLiteFullException instead.
 */
package net.sqlcipher.database;

public class SQLiteFullException extends android.database.sqlite.SQLiteException {
}
