/*
 * Creates and migrates the SQLCipher-backed message store at schema version 7. SQLiteOpenHelper
 * calls onCreate for a new database and onUpgrade or onDowngrade when the stored version differs.
 * The schema has four tables: context, metadata, messages and mesgrxers. mid is unique in both
 * metadata and messages, and each cid and uid pair appears once in mesgrxers. Downgrades run
 * through the same switch as upgrades. The store reference is kept for callers; the schema code
 * never reads it.
 */
package app.messages;

import android.content.Context;

import app.dispatch.TaggedDispatcher;

import com.milalia.eptt.jcommon.Debugger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class CipherMessageDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion;
     * only an oldVersion of 6 has a branch that keeps data.
     */
    private static final int DATABASE_VERSION = 7;
    public final TaggedDispatcher store;

    public CipherMessageDbHelper(final TaggedDispatcher store, final Context context, final String path) {
        super(context, path, null, DATABASE_VERSION);
        this.store = store;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        Debugger.i("MDB","Creating message database");
        db.execSQL("CREATE TABLE context (_id INTEGER PRIMARY KEY,context TEXT NOT NULL UNIQUE,name TEXT,lastMid INTEGER);");
        db.execSQL("CREATE TABLE metadata (_id INTEGER PRIMARY KEY,mid INTEGER UNIQUE,cid INTEGER,msgfromid INTEGER,timestamp INTEGER,type INTEGER,status INTEGER,summary TEXT,total INTEGER,received INTEGER,opened INTEGER);");
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY,mid INTEGER UNIQUE,message TEXT,image TEXT);");
        db.execSQL("CREATE TABLE mesgrxers (cid INTEGER,uid INTEGER,username TEXT,firstname TEXT,lastname TEXT,customer TEXT,UNIQUE(cid, uid));");
    }

    @Override
    public final void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Debugger.w("MDB", "Downgrading message database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Reuses the upgrade switch, so a downgrade from 8 to 7 reaches its outer default branch
        // and recreates all four tables empty.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        switch (oldVersion) {
            case 6:
                switch(newVersion) {
                    case 7:
                        Debugger.w("MDB", "Clean upgrade message database from version " + oldVersion + " to " + newVersion);
                        // The only migration that keeps rows: version 6 context tables get the
                        // lastMid column, and their existing rows hold NULL in it.
                        db.execSQL("ALTER TABLE context ADD COLUMN lastMid INTEGER;");
                        break;
                    default:
                        Debugger.w("MDB", "No upgrade path from version " + oldVersion + " to " + newVersion + ". Must destroy all old data");
                        db.execSQL("DROP TABLE IF EXISTS messages");
                        db.execSQL("DROP TABLE IF EXISTS metadata");
                        db.execSQL("DROP TABLE IF EXISTS mesgrxers");
                        onCreate(db);
                }
                return;
            default:
                Debugger.w("MDB", "No upgrade path from version " + oldVersion + " to " + newVersion + ". Must destroy all old data");
                db.execSQL("DROP TABLE IF EXISTS messages");
                db.execSQL("DROP TABLE IF EXISTS metadata");
                db.execSQL("DROP TABLE IF EXISTS mesgrxers");
                db.execSQL("DROP TABLE IF EXISTS context");
                onCreate(db);
        }
    }
}
