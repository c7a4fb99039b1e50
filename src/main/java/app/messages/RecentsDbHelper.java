/*
 * Defines the schema of the recents table and of the participants table, and what the open helper
 * does when the file is new or its stored version differs from VERSION. Creation builds both
 * tables, the participants table linking to recents through rid, plus an index on rid. Upgrading
 * from version 8 adds the participantCount column. Any other old version, and any downgrade from a
 * version other than 8, drops both tables and recreates them empty. RecentsDatabase uses these
 * names in its queries, and its readers rely on the column order written in the recents CREATE
 * statement.
 */
package app.messages;

import android.content.Context;

import com.milalia.eptt.jcommon.Debugger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/** Creates, upgrades and downgrades recents db */
public final class RecentsDbHelper extends SQLiteOpenHelper {

  // IMPORTANT: Increment this number and add upgrade/downgrade code whenever table is changed
  static final int VERSION = 9;
  /**
   * RecentsDatabase reads recents columns by position, so a new column belongs at the end of the
   * list, which is also where ALTER TABLE ADD COLUMN places it.
   */
  static final String TABLE_NAME = "recents";
  static final String COLUMN_CALLFROM = "callfrom";
  static final String COLUMN_TYPE = "type";
  static final String COLUMN_DURATION = "duration";
  static final String COLUMN_END_REASON = "endReason";
  static final String COLUMN_MISSED = "missed";
  static final String COLUMN_MOBILE_ORIGINATED = "mobileOriginated";
  static final String COLUMN_TIMESTAMP = "timestamp";
  static final String COLUMN_FIRSTNAME = "firstname";
  static final String COLUMN_LASTNAME = "lastname";
  /**
   * Stored as "entryId": group rows keep the group id here, and the individual reader takes the
   * originator uid from this column.
   */
  static final String COLUMN_GROUP_ID = "entryId";
  static final String COLUMN_ORIGINATOR_UID = "originatorUid";
  static final String COLUMN_ORIGINATOR_NAME = "originator";
  static final String COLUMN_VOICE_RECORDER_UUID = "voiceRecorderUuid";
  static final String COLUMN_VOICE_RECORDER_KEY = "voiceRecorderKey";
  static final String COLUMN_VOICE_RECORDER_NONCE = "voiceRecorderNonce";
  static final String COLUMN_PARTICIPANT_COUNT = "participantCount";
  static final String TABLE_NAME_PARTICIPANTS = "participants";
  static final String COLUMN_RID = "rid";
  static final String COLUMN_PARTICIPANT_UID = "uid";
  static final String COLUMN_PARTICIPANT_USERNAME = "username";
  static final String COLUMN_PARTICIPANT_FIRSTNAME = "firstname";
  static final String COLUMN_PARTICIPANT_LASTNAME = "lastname";
  static final String COLUMN_PARTICIPANT_PHONENUMBER = "phonenumber";

  /**
   * _id INTEGER PRIMARY KEY becomes the rowid, so each inserted row gets an id automatically, and
   * participants.rid refers to that id.
   */
  final String CREATE_EDC_RECENTS_TABLE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY," +
          COLUMN_CALLFROM + " TEXT," +
      COLUMN_TYPE + " INTEGER," +
      COLUMN_DURATION + " INTEGER," +
      COLUMN_END_REASON + " INTEGER," +
      COLUMN_MISSED + " INTEGER," +
      COLUMN_MOBILE_ORIGINATED + " INTEGER," +
      COLUMN_TIMESTAMP + " INTEGER," +
      COLUMN_FIRSTNAME + " TEXT," +
      COLUMN_LASTNAME + " TEXT," +
      COLUMN_GROUP_ID + " INTEGER," +
      COLUMN_ORIGINATOR_UID + " INTEGER," +
      COLUMN_ORIGINATOR_NAME + " TEXT," +
      COLUMN_VOICE_RECORDER_UUID + " TEXT," +
      COLUMN_VOICE_RECORDER_KEY + " BLOB," +
      COLUMN_VOICE_RECORDER_NONCE + " BLOB," +
      COLUMN_PARTICIPANT_COUNT + " INTEGER);";

  /**
   * Has no primary key; one recents row may own many participants rows. SQLite enforces the
   * foreign key only when foreign-key support is switched on for the connection.
   */
  final String CREATE_PARTICIPANTS_TABLE = "CREATE TABLE " + TABLE_NAME_PARTICIPANTS + " (" +
      COLUMN_RID + " INTEGER," +
      COLUMN_PARTICIPANT_UID + " INTEGER," +
      COLUMN_PARTICIPANT_USERNAME + " TEXT," +
      COLUMN_PARTICIPANT_FIRSTNAME + " TEXT," +
      COLUMN_PARTICIPANT_LASTNAME + " TEXT," +
      COLUMN_PARTICIPANT_PHONENUMBER + " TEXT," +
      "FOREIGN KEY(" + COLUMN_RID + ") REFERENCES " + TABLE_NAME + "(_id)" +
      ");";

  /**
   * The VERSION passed here is compared with the version stored in the file, and a mismatch is
   * what runs onUpgrade or onDowngrade.
   */
  public RecentsDbHelper(Context context, final String filename) {
    // No custom cursor factory
    super(context, filename, null, VERSION);
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
    Debugger.w("RDA", "Creating recents");
    db.execSQL(CREATE_EDC_RECENTS_TABLE);
    db.execSQL(CREATE_PARTICIPANTS_TABLE);
    // for joins between participants and recents
    db.execSQL("CREATE INDEX rid_index ON participants(rid);");
  }

  @Override
  public final void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    Debugger.w("RDA", "Downgrading recents database from version " + oldVersion + " to " + newVersion);
    // With VERSION 9, a downgrade starts from a version above 9, never from 8, so onUpgrade drops
    // and recreates both tables.
    onUpgrade(db, oldVersion, newVersion);
  }

  @Override
  public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    Debugger.w("RDA", "Upgrading recents database from version " + oldVersion + " to " + newVersion);
    // Existing rows get a NULL participantCount, which RecentsDatabase.getRecentCalls2 reads as 0
    // and fills in later for mobile-originated individual calls.
    if (oldVersion == 8) {
        Debugger.w("RDA", "Upgrading recents database from version " + oldVersion + " to " + newVersion);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_PARTICIPANT_COUNT + " INTEGER;");
    } else {
      // Example: a file at version 7 loses every recent and every participant and is recreated at
      // the current schema.
      Debugger.w("RDA", "Nuking recents database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
      db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
      db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PARTICIPANTS + ";");
      onCreate(db);
    }
  }
}
