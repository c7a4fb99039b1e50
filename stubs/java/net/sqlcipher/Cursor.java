/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (the served android-database-sqlcipher AAR needs
 * its native library, which can't load here): a cursor over Android's own SQLite.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
