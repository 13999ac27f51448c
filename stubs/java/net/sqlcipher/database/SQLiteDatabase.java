/*
 * A plain stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), whose native
 * library has no build for this machine: only getBytes, which turns a passphrase into the bytes that
 * SupportFactory takes (UTF-8, as SQLCipher does). Nothing is encrypted here.
 */
package net.sqlcipher.database;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] passphrase) {
        if (passphrase == null || passphrase.length == 0) {
            return null;
        }
        java.nio.ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
        return Arrays.copyOf(buffer.array(), buffer.limit());
    }
}
