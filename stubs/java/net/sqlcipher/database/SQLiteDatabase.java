/*
 * STAND-IN for net.zetetic:android-database-sqlcipher's net.sqlcipher.database.SQLiteDatabase,
 * whose native library cannot load on the JVM. Only the static helper the app calls is here:
 * getBytes turns a passphrase's characters into its UTF-8 bytes, as SQLCipher's does.
 */
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
    }
}
