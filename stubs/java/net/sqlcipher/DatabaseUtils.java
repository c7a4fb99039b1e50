/*
 * Stand-in for SQLCipher's net.sqlcipher.DatabaseUtils (see Cursor): counts rows through Android's
 * own SQLite.
 */
package net.sqlcipher;

import net.sqlcipher.database.SQLiteDatabase;

public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    /** The number of rows in table. */
    public static long queryNumEntries(SQLiteDatabase db, String table) {
        return android.database.DatabaseUtils.queryNumEntries(db.db, table);
    }
}
