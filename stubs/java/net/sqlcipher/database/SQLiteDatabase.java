/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: the served AAR's native library
 * can't load here, so each call the app makes is handed on to Android's own SQLite (which
 * Robolectric runs). The database is not encrypted; passwords are accepted and not used.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.database.SQLException;

import net.sqlcipher.Cursor;
import net.sqlcipher.CursorAdapter;

public class SQLiteDatabase {

    /** Builds the cursors of queries; the stand-in always returns Android's own cursors. */
    public interface CursorFactory {
    }

    public final android.database.sqlite.SQLiteDatabase db;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy) {
        return CursorAdapter.of(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        return CursorAdapter.of(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
            String groupBy, String having, String orderBy, String limit) {
        return CursorAdapter.of(db.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return CursorAdapter.of(db.rawQuery(sql, selectionArgs));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) throws SQLException {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        db.execSQL(sql, bindArgs);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    /** Frees the memory SQLite holds beyond what it needs (the message import's end calls it). */
    public static int releaseMemory() {
        return android.database.sqlite.SQLiteDatabase.releaseMemory();
    }
}
