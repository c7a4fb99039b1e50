/*
 * Opens a per-account call-history database encrypted with SQLCipher and turns its rows into
 * individual or group call-history entries. The constructor loads the native libraries and deletes
 * the database file when the password has changed or when a trial read-only open throws. It then
 * keeps one writable handle and clears tables that have grown too large. The two static readers
 * map the current row of a recents-table cursor to an entry by column position, so they depend on
 * the column order in RecentsDbHelper. getRecentCall and getRecentCalls2 pick a reader by the type
 * column (1 group, 0 individual), and loadParticipants attaches the participants rows whose rid
 * equals the entry id.
 */
package app.messages;

import android.content.Context;

import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.GroupCallHistEntry;
import com.milalia.eptt.android.common.IndividualCallHistEntry;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.UUID;

import net.sqlcipher.Cursor;
import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;

public final class RecentsDatabase {

    /**
     * Single writable handle opened by the constructor. Every method below uses it, and only
     * finalize closes it.
     */
    final public SQLiteDatabase db;
    final public PlatformTunables tunables;

    public int entryCount = 0;

    /**
     * Reads the row the cursor is on by position: 0 _id, 1 callfrom (the other party's username),
     * 3 to 7 duration, endReason, missed, mobileOriginated and timestamp, 8 and 9 names, 16
     * participantCount. The originator uid comes from column 10, the entryId column, where group
     * rows keep the group id instead.
     */
    public static IndividualCallHistEntry readCallRecord(Cursor c) {
        IndividualCallHistEntry entry = new IndividualCallHistEntry();
        entry.id = c.getInt(0);
        String to = c.getString(1);
        entry.duration = c.getInt(3);
        entry.endReason = c.getInt(4);
        // Any nonzero stored value counts as true, for missed and mobileOriginated alike.
        entry.missed = c.getInt(5) != 0;
        entry.mobileOriginated = c.getInt(6) != 0;
        entry.timestamp = c.getInt(7);
        String firstname = c.getString(8);
        String lastname = c.getString(9);
        int originatorUid = c.getInt(10);
        String soo = c.getString(13);
        // The recorder key and nonce are read only when a recorder UUID is stored; a malformed
        // UUID string makes UUID.fromString throw IllegalArgumentException.
        if (soo != null) {
            entry.voiceRecorderUuid = UUID.fromString(soo);
            entry.voiceRecorderKey = c.getBlob(14);
            entry.voiceRecorderNonce = c.getBlob(15);
        }
        entry.participantCount = c.getInt(16);

        // An originator is built only with a positive uid and a non-empty username. A uid of 0
        // leaves originator null, and empty names are passed to it as null rather than "".
        if (originatorUid > 0 && to != null && to.length() > 0) {
            if (firstname != null && firstname.length() <= 0) {
                firstname = null;
            }
            if (lastname != null && lastname.length() <= 0) {
                lastname = null;
            }
            entry.originator = new CallHistEntry.Participant(originatorUid, to, firstname, lastname);
        }
        return entry;
    }

    /**
     * Same layout as readCallRecord except that column 1 holds the group name, column 10 the group
     * id, 11 the originator uid and 12 the originator's username.
     */
    public static GroupCallHistEntry readGroupRecord(Cursor c) {
        GroupCallHistEntry entry = new GroupCallHistEntry();
        entry.id = c.getInt(0);
        entry.groupName = c.getString(1);
        entry.duration = c.getInt(3);
        entry.endReason = c.getInt(4);
        entry.missed = c.getInt(5) != 0;
        entry.mobileOriginated = c.getInt(6) != 0;
        entry.timestamp = c.getInt(7);
        String firstname = c.getString(8);
        String lastname = c.getString(9);
        entry.groupId = c.getInt(10);
        int originatorUid = c.getInt(11);
        String originatorName = c.getString(12);
        String soo = c.getString(13);
        if (soo != null) {
            entry.voiceRecorderUuid = UUID.fromString(soo);
            entry.voiceRecorderKey = c.getBlob(14);
            entry.voiceRecorderNonce = c.getBlob(15);
        }
        entry.participantCount = c.getInt(16);

        // Requires a positive originator uid and a non-empty originator name; empty first or last
        // names become null.
        if (originatorUid > 0 && originatorName != null && originatorName.length() > 0) {
            entry.originator = new CallHistEntry.Participant(originatorUid, originatorName,
                    firstname != null && firstname.length() > 0 ? firstname : null,
                    lastname != null && lastname.length() > 0 ? lastname : null);
        }
        return entry;
    }

    /**
     * Must run before any query, since it opens the only handle that the other methods use.
     */
    public RecentsDatabase(Context context, String accountName, String dbPassword, boolean dbPasswordChanged, PlatformTunables tunables) {
        this.tunables = tunables;

        // Load the native SQLCipher libraries directly.
        System.loadLibrary("crypto");
        System.loadLibrary("sqlcipher");
        // One file per account, for example account "acct1" gives "recents-acct1.dbe".
        final String DATABASE_NAME = "recents-" + accountName + ".dbe";

        // A new password cannot open a file keyed with the old one, so the file is removed first
        // and the helper creates a fresh one.
        if (dbPasswordChanged) {
            Debugger.w("RDA", "delete encrypted db since new password was passed in");
            try {
                context.deleteDatabase(DATABASE_NAME);
            } catch (Exception e) {
                // safe to ignore
            }
        }
        Debugger.w("RDA", "open db=" + DebugLogger.beSensitive(DATABASE_NAME) + ", table=" + RecentsDbHelper.TABLE_NAME + ", version=" + RecentsDbHelper.VERSION);

        RecentsDbHelper helper = new RecentsDbHelper(context, DATABASE_NAME);

        // Trial open: a wrong key or a damaged file makes getReadableDatabase throw. The file is
        // then deleted and a new helper is built, so the writable open below creates an empty
        // database. The trial handle is closed before that reopen.
        try {
            SQLiteDatabase tempDb = helper.getReadableDatabase(dbPassword);
            if (tempDb != null) {
                Debugger.i("RDA", "Was able to open encrypted db");
                tempDb.close();
            }
        } catch (Exception e) {
            Debugger.e("RDA", "Exception trying to open encrypted db. Nuke it");
                try {
                    context.deleteDatabase(DATABASE_NAME);
                } catch (Exception e1) {
                    // safe to ignore
                }
                helper = new RecentsDbHelper(context, DATABASE_NAME);
        }

        db = helper.getWritableDatabase(dbPassword);

        // Clear an oversized recents table; skipped when recentsMax is 100 or more.
        long count;
        synchronized (this) {
            count = DatabaseUtils.queryNumEntries(db, RecentsDbHelper.TABLE_NAME);
        }
        // Example: with recentsMax 50, a count of 101 (more than 100) clears both tables and a
        // count of 100 keeps them. With recentsMax 100 or more, this check never clears.
        if (tunables.recentsMax < 100 && count > tunables.recentsMax * 2) {
            Debugger.w("RDA", "clear recents because count " + count + " greatly exceeds " + tunables.recentsMax);
            clearAll();
        }

        // Same for the participants table, allowing up to 255 participants per recent.
        count = DatabaseUtils.queryNumEntries(db, RecentsDbHelper.TABLE_NAME_PARTICIPANTS);
        // Example: recentsMax 50 allows up to 12750 participant rows. This limit applies whatever
        // recentsMax is.
        if (count > tunables.recentsMax*255) {
             Debugger.w("RDA", "clear recents because participants count " + count + " exceeds " + tunables.recentsMax*255);
            clearAll();
        }

        // Add the participants index to databases created without it
        db.execSQL("CREATE INDEX IF NOT EXISTS rid_index ON participants(rid);");

    }

    /**
     * Empties both tables; VACUUM then rebuilds the file so the freed pages are returned.
     */
    synchronized public final void clearAll() {
        db.delete(RecentsDbHelper.TABLE_NAME, null, null);
        db.delete(RecentsDbHelper.TABLE_NAME_PARTICIPANTS, null, null);
        db.execSQL("VACUUM;");
        entryCount = 0;
    }


    /**
     * Get the most recent call, or one with the specified rowId.
     *
     * @param rowId - If >= 0, try to return a call with rowId, returns null if no call found.
     *              if < 0, returns most recent call
     * @return the call entry, or null if none was read
     */
    public final synchronized AbstractCallHistEntry getRecentCall(final long rowId) {

        AbstractCallHistEntry entry = null;

        String where = null;

        // A negative rowId leaves the WHERE clause null, so the query below returns the newest row
        // by timestamp; a non-negative one matches at most one row because _id is the primary key.
        if (rowId >= 0) {
            where = "_id=" + rowId;
        }

        // Try to get the most recent call
        Cursor mostRecentCallCursor = db.query(RecentsDbHelper.TABLE_NAME, null, where, null, null, null, RecentsDbHelper.COLUMN_TIMESTAMP + " DESC", "1"); // only need first record

        // moveToNext steps from before the first row to the single returned row. Column 2 is the
        // type: 1 reads a group entry and 0 an individual one, while any other value logs and
        // returns null.
        if ((mostRecentCallCursor != null) && (mostRecentCallCursor.getCount() > 0) && (mostRecentCallCursor.getColumnCount() >= 2)) {
            mostRecentCallCursor.moveToNext();
            int type = mostRecentCallCursor.getInt(2);

            if ((type == 1) && (mostRecentCallCursor.getColumnCount() >= 13)) {
                GroupCallHistEntry groupEntry = readGroupRecord(mostRecentCallCursor);
                entry = groupEntry;
                // Participants are loaded after the reader has set entry.id, because
                // loadParticipants selects rows by that id.
                loadParticipants(groupEntry);
            } else if ((type == 0) && (mostRecentCallCursor.getColumnCount() >= 13)) {
                IndividualCallHistEntry indiEntry = readCallRecord(mostRecentCallCursor);
                entry = indiEntry;
                loadParticipants(indiEntry);
            } else {
                Debugger.e("RDA", "Fail getRecentCall: type: " + type + ": " + mostRecentCallCursor.getColumnCount());
            }
        }
        // The cursor is closed on every path, including when no row matched.
        if (mostRecentCallCursor != null) {
            try {
                mostRecentCallCursor.close();
            }
            catch (Exception e) {
                // safe to ignore
            }
        }

        return entry;
    }

    /**
     * Collects the participants rows whose rid equals entry.id, sorted by username, into a list
     * sized to the row count. When there are no rows, entry.participants is left unchanged. Column
     * 5, the phone number, is not read.
     */
    public final void loadParticipants(AbstractCallHistEntry entry) {

        Cursor participantsCursor = db.query(RecentsDbHelper.TABLE_NAME_PARTICIPANTS, null, RecentsDbHelper.COLUMN_RID + "=" + entry.id, null, null, null, RecentsDbHelper.COLUMN_PARTICIPANT_USERNAME + " ASC", null);

        if ((participantsCursor != null) && (participantsCursor.getCount() > 0) && (participantsCursor.getColumnCount() >= 6)) {
            entry.participants = new ArrayList<CallHistEntry.Participant>(participantsCursor.getCount());
            for (int j = 0; j < participantsCursor.getCount(); j++) {
                participantsCursor.moveToNext();
                // Column 0 is rid, which is already known from the query, so its value is
                // discarded.
                participantsCursor.getInt(0);
                int uid = participantsCursor.getInt(1);
                String username = participantsCursor.getString(2);
                String firstname = participantsCursor.getString(3);
                String lastname = participantsCursor.getString(4);
                // Not collecting phonenumber
                entry.participants.add(new CallHistEntry.Participant(uid, username, firstname, lastname));
            }
        }
        if (participantsCursor != null) {
            try {
                participantsCursor.close();
            }
            catch (Exception e) {
                // safe to ignore
            }
        }
    }

    /**
     * Returns every recents row newest first, as an empty array when the table is empty; rows of
     * an unknown type are logged and skipped. Group entries come back without participants, and
     * individual entries have them only when the repair below loads them.
     */
    public final synchronized AbstractCallHistEntry[] getRecentCalls2() {

        long start = System.currentTimeMillis();
        final ArrayList<AbstractCallHistEntry> recents = new ArrayList<AbstractCallHistEntry>();

        Cursor cursor = db.rawQuery("SELECT * FROM " + RecentsDbHelper.TABLE_NAME + " ORDER BY "+ RecentsDbHelper.COLUMN_TIMESTAMP+" DESC",null);

        if ((cursor != null) && (cursor.getCount() > 0) && (cursor.getColumnCount() >= 2)) {

            int len = cursor.getCount();
            for (int i = 0; i < len; i++) {

                cursor.moveToNext();
                int type = cursor.getInt(2);

                if (type == 1) {
                    GroupCallHistEntry groupEntry = readGroupRecord(cursor);
                    recents.add(groupEntry);
                }
                else if (type == 0) {
                    IndividualCallHistEntry indiEntry = readCallRecord(cursor);
                    // Rows without a participant count get it filled in from the participants table
                    if (indiEntry.mobileOriginated && indiEntry.participantCount == 0) {
                        loadParticipants(indiEntry);
                        if (indiEntry.participants != null && indiEntry.participants.size() > 0) {
                            indiEntry.participantCount = indiEntry.participants.size();
                            Debugger.i("RDA", "Fix participantCount=" + indiEntry.participantCount + " on recent=" + indiEntry.id);
                            db.execSQL("UPDATE recents SET participantCount=" + indiEntry.participantCount + " WHERE _id=" + indiEntry.id + ";");
                        }
                    }
                    recents.add(indiEntry);
                }
                else {
                    Debugger.e("RDA", "Fail getRecentCalls: type: " + type + ": " + cursor.getColumnCount());
                }

            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            }
            catch (Exception e) {
                // safe to ignore
            }
        }

        // Wall-clock time spent on the query and on building the entries, logged for timing.
        long elapsed = System.currentTimeMillis() - start;
        Debugger.i("RDA", "getRecentCalls() took " + elapsed);
        return recents.toArray(new AbstractCallHistEntry[0]);
    }

    @Override
    public final void finalize() throws Throwable {
        Debugger.w("RDA", "close db");

        // Takes the same lock as the query methods, so the handle is not closed during a query run
        // from one of them.
        synchronized (this) {
            try {
                db.close();
            }
            catch (Exception e) {
                //safe to ignore
            }
        }
        super.finalize();
    }
}
