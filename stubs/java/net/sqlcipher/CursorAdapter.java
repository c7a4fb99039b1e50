/*
 * Stand-in for SQLCipher (see Cursor): an Android SQLite cursor seen as a net.sqlcipher.Cursor.
 */
package net.sqlcipher;

import android.database.CursorWrapper;

public final class CursorAdapter extends CursorWrapper implements Cursor {

    public CursorAdapter(android.database.Cursor cursor) {
        super(cursor);
    }

    /** Wraps cursor, or returns null when there is none. */
    public static Cursor of(android.database.Cursor cursor) {
        return cursor == null ? null : new CursorAdapter(cursor);
    }
}
