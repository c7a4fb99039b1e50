/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper (see SQLiteDatabase): opens the
 * named database with Android's own SQLiteOpenHelper and hands create, upgrade and downgrade on to
 * the subclass with the database wrapped. The password is accepted and not used.
 */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase opened;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onOpen(wrap(db));
            }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (opened == null || opened.db != db) {
            opened = new SQLiteDatabase(db);
        }
        return opened;
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return wrap(helper.getReadableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
        return wrap(helper.getReadableDatabase());
    }

    public synchronized void close() {
        helper.close();
        opened = null;
    }

    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** As in SQLCipher, a downgrade fails unless the subclass handles it. */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new android.database.sqlite.SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {
    }
}
