/*
 * Keeps a local store of message metadata, message content and participants in four SQLite tables
 * (context, metadata, messages, mesgrxers), all reached through the helper. Incoming metadata is
 * queued in pending and written in bounded, transactional passes by processNextPass. Each pass
 * maps a message's participant set to a context row through a sorted key string, creating the
 * context and its participant rows when needed. Readers go the other way: readMessages turns
 * metadata rows into message objects and joins each distinct context's key-derived channel info
 * and participants, while loadContentIntoMessages adds text and xml. addParticipant, the
 * participant update, reset and processNextPass lock on this, and pending is guarded by its own
 * monitor.
 */
package app.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.util.LongSparseArray;

import app.dispatch.TaggedDispatcher;
import app.snackbar.Dispatcher;
import app.messaging3.MessageDelivery;

import com.milalia.eptt.android.common.ChannelInfo;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.core.common.MessageStatusMetaData;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import net.sqlcipher.database.SQLiteDatabase;

public final class MessageDatabase {

  public static final String TAG = "MDB";

  /**
   * Receives the cid of a context whenever processNextPass inserts or updates participant rows for
   * it; null means nobody is told.
   */
  public Dispatcher listener = null;
  public final TaggedDispatcher helper;

  /**
   * Queue of metadata waiting to be stored, consumed from the head by processNextPass; every
   * access synchronizes on the list itself, not on this.
   */
  public final ArrayList<MessageMetaData> pending = new ArrayList<MessageMetaData>(100);

  /**
   * Interrupted and briefly joined by reset when non-null.
   */
  public Thread importThread = null;

  /**
   * Uid of the local user, left out of the member list of group messages so that group context
   * keys do not depend on who is reading.
   */
  public int localUid = 0;

  /**
   * Age limit for stored messages in hours; 0 or less turns the age check in processNextPass off.
   */
  public long maxAgeHours = 0;

  /**
   * Returns every mid stored under the given context, or an empty list when there are none or the
   * query fails; the cid is written straight into the WHERE text rather than bound as an argument.
   */
  public ArrayList<Long> getMidsForContext(long cid) {
    ArrayList<Long> mids = new ArrayList<Long>();
    String[] columns = new String[] {"mid"};

    String whereClause = "cid=" + cid;
    Cursor c = helper.queryRows("metadata", columns, whereClause, null,
        null, null);
    try {
      if (c != null && c.getCount() > 0) {
        while (c.moveToNext()) {
          mids.add(c.getLong(0));
        }
      }
    } catch (Exception e) {
      Debugger.w(TAG, "Fail deleteContext: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return mids;
  }

  public MessageDatabase(final Context ctx, final String dbFileName) {
    helper = new TaggedDispatcher(this, ctx, dbFileName);
  }

  public MessageDatabase(final Context ctx, final String dbFileName, final String password,
      boolean upgrade) {
    helper = new TaggedDispatcher(this, ctx, dbFileName, password, upgrade);
  }

  /**
   * Drops queued metadata and stops the import thread before touching the tables, so no pass can
   * write rows after they are cleared. With clearTables, all four tables are emptied and the file
   * is vacuumed under the same lock used by the writers.
   */
  public void reset(boolean clearTables) {
    Debugger.i(TAG, "reset: " + clearTables);
    synchronized (pending) {
      final int count = pending.size();
      if (count > 0) {
        Debugger.w(TAG, "Unprocessed meta data. Dropping items, count=" + count);
        pending.clear();
      }
    }
    synchronized (this) {
      if (importThread != null) {
        Debugger.w(TAG, "mmd import thread running. stop it");
        try {
          importThread.interrupt();
          // Waits at most 350 ms, so reset can return while the thread is still finishing;
          // failures while waiting are ignored.
          importThread.join(350);
        } catch (Exception e) {
        }
        Debugger.w(TAG, "mmd import thread stopped.");
      }
    }

    if (clearTables) {
      synchronized (this) {
        helper.deleteRows("context", null, null);
        helper.deleteRows("metadata", null, null);
        helper.deleteRows("messages", null, null);
        helper.deleteRows("mesgrxers", null, null);
        helper.vacuum();
      }
    }
    Debugger.i(TAG, "reset exit");
  }

  @Override
  public final void finalize() throws Throwable {
    Debugger.w(TAG, "close db");
    synchronized (this) {
      switch (helper.kind) {
      case 19: { // SQLCipher-backed database
        SQLiteDatabase db = (SQLiteDatabase) helper.primary;
        if (db != null) {
          db.close();
        }
        break;
      }
      default: {
        SQLiteClosable db = (android.database.sqlite.SQLiteDatabase) helper.primary;
        if (db != null) {
          db.close();
        }
        break;
      }
      }
    }
    super.finalize();
  }

  /**
   * Builds the context key for a group message as "G:<groupId>," followed by each uid and a comma,
   * e.g. gid 7 with uids {5,3} gives "G:7,3,5,". Sorting makes the key independent of participant
   * order, and it sorts the caller's array in place.
   */
  public static String groupKey(int[] participants, int groupId) {
    StringBuilder builder = new StringBuilder("G:").append(groupId).append(",");

    if (participants != null) {
      Arrays.sort(participants);
      for (int uid : participants) {
        builder.append(uid).append(",");
      }
    }
    return builder.toString();
  }

  /**
   * Same as groupKey without a group id: {5,3} gives "C:3,5," and null gives "C:", so equal
   * participant sets always map to the same context row.
   */
  public static String contextKey(int[] participants) {
    StringBuilder builder = new StringBuilder("C:");

    if (participants != null) {
      Arrays.sort(participants);
      for (int uid : participants) {
        builder.append(uid).append(",");
      }
    }
    return builder.toString();
  }

  /**
   * Parses a comma list of uids such as "3,5," into {3,5}. String.split already discards trailing
   * empty pieces, and the count check covers a last piece that is still empty. Returns null for an
   * empty list, a null argument or a non-numeric piece, because the exception is caught.
   */
  public static int[] parseIds(final String list) {
    try {
      String sa[] = list.split(",");
      if (sa.length > 0) {
        int count = (sa[sa.length - 1] != null && sa[sa.length - 1].length() > 0) ? sa.length
            : (sa.length - 1);
        if (count > 0) {
          int[] ulist = new int[count];
          int i = 0;
          for (String s : sa) {
            if (s != null && s.length() > 0) {
              ulist[i++] = Integer.parseInt(s);
            }
          }
          return ulist;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Writes the delivery counters for one mid. A MessageDelivery carrying the row's cid is returned
   * only when at least one metadata row changed; otherwise, or on any exception, the result is
   * null.
   */
  public MessageDelivery updateMessageStatus(MessageStatusMetaData statusMetaData) {
    MessageDelivery retval = null;
    String mid = Long.toString(statusMetaData.mid);
    Debugger.i(TAG, "update mid " + mid + " MessageStatusMetaData in db");
    try {
      ContentValues values = new ContentValues();
      values.put("total", statusMetaData.total);
      values.put("received", statusMetaData.received);
      values.put("opened", statusMetaData.opened);

      String whereClause = "mid=?";
      String[] whereArgs = new String[] {mid};
      int count = helper.updateRows("metadata", values, whereClause,
          whereArgs);
      if (count > 0) {
        long cid = getCidForMid(mid);
        retval = new MessageDelivery(cid, statusMetaData.mid, statusMetaData.total,
            statusMetaData.received, statusMetaData.opened);
      } else {
        Debugger.w(TAG, "Nothing updated, count=" + count);
      }
    } catch (Exception e) {
      Debugger.e(TAG, "Exception updating mesaage status metadata: ", e);
    }
    return retval;
  }

  /**
   * The argument is used as the whole WHERE clause of the metadata query, so the caller passes the
   * full condition. The result is the number of matching rows, or 0 when the query fails.
   */
  public int countUnopened(final String mid) {
    String[] columns = new String[] {"_id"};
    int count = 0;
    String whereClause = mid;
    Cursor c = helper.queryRows("metadata", columns, whereClause, null,
        null, null);
    try {
      if (c != null) {
        count = c.getCount();
      }
    } catch (Exception e) {
      Debugger.i(TAG, "Fail getUnopenedMessageCount: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    Debugger.i(TAG, "got " + count + " unopened messages");
    return count;
  }

  /**
   * Counts metadata rows for the context. deleteMessage relies on this count to decide whether the
   * context is now empty.
   */
  public int countMessagesInContext(long cid) {
    int count = 0;
    String[] columns = new String[] {"_id"};
    String whereClause = "cid=?";
    String[] whereArgs = new String[] {Long.toString(cid)};
    Cursor c = helper.queryRows("metadata", columns, whereClause,
        whereArgs, null, null);
    try {
      if (c != null) {
        count = c.getCount();
      }
    } catch (Exception e) {
      Debugger.i(TAG, "Fail getMessageCount: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return count;
  }

  /**
   * Inserts one participant row under the context. Null first, last and customer names are stored
   * as empty strings, which the completeness check in processNextPass treats as present, but
   * username is stored as given.
   */
  public void addParticipant(long cid, MessageParticipant part) {
    ContentValues values = new ContentValues();
    values.put("cid", cid);
    values.put("uid", part.uid);
    values.put("username", part.username);
    values.put("firstname", (part.first != null ? part.first : ""));
    values.put("lastname", (part.last != null ? part.last : ""));
    values.put("customer", (part.customer != null ? part.customer : ""));
    Debugger.i(TAG, "add participant to cid=" + cid + ", " + part.uid + ":" + part.username);
    synchronized (this) {
      helper.insertRow("mesgrxers", values);
    }
  }

  // cmd: 1 = add participant, 2 = update textual info, 3 = info already cached
  public void updateParticipantInfo(long cid, int cmd, MessageParticipant part) {
    switch (cmd) {
    case 1:
      addParticipant(cid, part);
      break;
    case 2: {
      Debugger.i(TAG, "updateParticipantInfo updating missing part info");
      ContentValues values = new ContentValues();
      values.put("username", part.username);
      values.put("firstname", (part.first != null ? part.first : ""));
      values.put("lastname", (part.last != null ? part.last : ""));
      values.put("customer", (part.customer != null ? part.customer : ""));
      Debugger.i(TAG, "update participant textual info in cid=" + cid + ",username="
          + part.username);
      int count = 0;
      synchronized (this) {
        String whereClause = "cid=? AND uid=?";
        String[] whereArgs = new String[] {Long.toString(cid), Long.toString(part.uid)};
        count = helper.updateRows("mesgrxers", values, whereClause,
            whereArgs);
      }
      if (count != 1) {
        Debugger.w(TAG, "Problem updating textual info in participants table, count=" + count);
      }
      break;
    }
    case 3:
      Debugger.i(TAG, "updateParticipantInfo info cached for local user");
      break;
    }
  }

  /**
   * Index statements for the four tables; IF NOT EXISTS lets them run again on an existing
   * database without error.
   */
  public String[] resolveIndex() {
        return new String[] {
        "CREATE INDEX IF NOT EXISTS context_index ON context(context)",
        "CREATE INDEX IF NOT EXISTS cid_mmd_index ON metadata(cid)",
        "CREATE INDEX IF NOT EXISTS mid_mmd_index ON metadata(mid)",
        "CREATE INDEX IF NOT EXISTS mid_msg_index ON messages(mid)",
        "CREATE INDEX IF NOT EXISTS cid_mr_index ON mesgrxers(cid)"
        };
  }

  /**
   * Fills text and xml for each message in place, one query per mid. Columns are read by position
   * (1 mid, 2 text, 3 xml). Messages with no content row keep their remote flag and fields
   * unchanged.
   */
  public void loadContentIntoMessages(ExtendedMessageMetaData[] messages) {
    Debugger.v(TAG, "loadContentIntoMessages: count=" + messages.length);
    for (ExtendedMessageMetaData mmd : messages) {
      String whereClause = "mid=?";
      String[] whereArgs = new String[] {Long.toString(mmd.mid)};
      Cursor c = helper.queryRows("messages", null, whereClause,
          whereArgs, null, "1");
      try {
        if (c != null && c.getCount() > 0) {
          c.moveToNext();
          mmd.remote = false; // not remote
          int fetchedMid = c.getInt(1);
          mmd.text = c.getString(2); // text content
          mmd.xml = c.getString(3); // xml content
          Debugger.v(TAG, "Got content for actual mid=" + fetchedMid + ", requested mid="
              + mmd.mid + ", textExists=" + (mmd.text != null));
          Debugger.sv(TAG, "Got content for actual mid=" + fetchedMid + ", requested mid="
              + mmd.mid + ", text=" + mmd.text);
        }
      } catch (Exception e) {
        Debugger.i(TAG, "Fail loadContentIntoMessages: " + e);
      } finally {
        if (c != null) {
          c.close();
        }
      }
    }
  }

  /**
   * Runs inside one transaction, so the count that follows sees the deleted metadata row. When the
   * context has no messages left and cid is non-negative, the context row and its participant rows
   * are removed too, and true is returned. A cid of -1 never deletes a context.
   */
  public boolean deleteMessage(String mid, long cid) {
    Debugger.i(TAG, "deleteMessage, mid=" + mid);
    boolean contextDeleted = false;
    helper.beginTx();
    String whereClause = "mid=?";
    String[] whereArgs = new String[] {mid};
    helper.deleteRows("metadata", whereClause, whereArgs);
    helper.deleteRows("messages", whereClause, whereArgs);
    if (countMessagesInContext(cid) <= 0
        && cid >= 0) {
      String cidStr = Long.toString(cid);
      Debugger.i(TAG, "Deleting context " + cidStr);
      helper.deleteRows("context", "_id=?", new String[] {cidStr});
      helper.deleteRows("mesgrxers", "cid=?", new String[] {cidStr});
      contextDeleted = true;
    }
    helper.markTxSuccessful();
    helper.endTx();
    return contextDeleted;
  }

  /**
   * Returns null when the cursor is null or empty, and always closes the cursor. Context info and
   * participants are fetched once per distinct cid and copied into every message of that cid, so
   * messages of one context share the same receivers array.
   */
  public ExtendedMessageMetaData[] readMessages(Cursor c) {
    ArrayList<Long> uniqueCids = new ArrayList<Long>();
    ExtendedMessageMetaData messages[] = null;
    try { // "_id, mid, cid, msgfromid, timestamp, type, status, summary, total, received, opened"
      if (c != null && c.getCount() > 0) {
        messages = new ExtendedMessageMetaData[c.getCount()];
        int i = 0;
        while (c.moveToNext()) {
          messages[i] = new ExtendedMessageMetaData();
          messages[i].mid = c.getLong(1);
          long cid = c.getLong(2);
          messages[i].channelInfo = new ChannelInfo();
          // channelInfo.timestamp carries the cid here; the loop below matches it against
          // the context record's timestamp (its context id).
          messages[i].channelInfo.timestamp = cid;
          if (!uniqueCids.contains(cid)) {
            uniqueCids.add(cid);
          }

          messages[i].sender = new MessageParticipant();
          messages[i].sender.uid = c.getInt(3);
          long ts = c.getLong(4);
          messages[i].timestamp = new Date(ts);

          messages[i].type = c.getInt(5);
          messages[i].status = c.getInt(6);
          messages[i].summary = c.getString(7);
          messages[i].total = c.getInt(8);
          messages[i].received = c.getInt(9);
          messages[i].opened = c.getInt(10);
          Debugger.i(TAG, "Got mid " + messages[i].mid);
          i++;
        }
      }
    } catch (Exception e) {
      Debugger.w(TAG, "Fail getMessageMetaData: " + e);
      Debugger.s(TAG, "Fail getMessageMetaData, query=" + c.toString() + ": " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    // When getContextInfo returns null, mci stays null, the match below never succeeds, and
    // messages of that cid keep their default channel info and get no receivers.
    if (uniqueCids.size() > 0) {
      Debugger.i(TAG, "Get info and participants for " + uniqueCids.size() + " unique contexts");
      for (long cid : uniqueCids) {
        ContextRecord mci = getContextInfo(cid);
        if (mci == null) {
          Debugger.e(TAG, "MessageConextInfo null for cid=" + cid);
        } // still need participants
        MessageParticipant participants[] = getParticipants(cid);
        for (ExtendedMessageMetaData mmd : messages) {
          if (mci != null && mmd.channelInfo.timestamp == mci.timestamp) {
            mmd.channelInfo.channelNumber = mci.channelNumber;
            mmd.channelInfo.channelList = mci.channelList;
            // Only group contexts (key "G:…") get a positive channel number, so only they set gid
            // and group name; direct contexts have -1.
            if (mci.channelNumber > 0) {
              mmd.gid = mci.channelNumber;
              mmd.group = mci.name;
            }
            if (participants != null) {
              // The sender's names come from the participant row with the same uid; if none
              // matches, the sender keeps only its uid.
              for (MessageParticipant mp : participants) { // update sender info
                if (mp.uid == mmd.sender.uid) {
                  mmd.sender.username = mp.username;
                  mmd.sender.first = mp.first;
                  mmd.sender.last = mp.last;
                  mmd.sender.customer = mp.customer;
                  break;
                }
              }
              mmd.receivers = participants;
            }
          }
        }

      } // for
    }
    return messages;
  }

  /**
   * Returns null when no context row has this id. Otherwise channel number and list are taken from
   * the key: "G:7,3,5," gives the first comma at index 3, channel 7 and list {3,5}; "G:7" with no
   * comma gives channel 7 and no list; "C:3,5," gives -1 and {3,5}.
   */
  public ContextRecord getContextInfo(long cid) {
    ContextRecord channelInfo = null;
    String contextStr = null;
    String whereClause = "_id=?";
    String[] whereArgs = new String[] {Long.toString(cid)};
    Cursor c = helper.queryRows("context", null, whereClause, whereArgs,
        null, "1");
    try {
      if (c != null && c.getCount() > 0) {
        c.moveToNext();
        // Columns are read by position, so this depends on the context table's column order: 1 is
        // the key, 2 the name, 3 the last seen mid.
        contextStr = c.getString(1);
        Debugger.i(TAG, "Got contextStr=" + contextStr);
        channelInfo = new ContextRecord();
        channelInfo.timestamp = cid;
        channelInfo.name = c.getString(2);
        channelInfo.lastMid = c.getInt(3);
      } // not found, return null for channel info
    } catch (Exception e) {
      Debugger.i(TAG, "Fail getMessageContextInfo: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    if (contextStr != null && channelInfo != null) {
      try {
        if (contextStr.length() > 2 && contextStr.startsWith("G")) {
          int comma = contextStr.indexOf(",");
          if (comma > 0) {
            channelInfo.channelNumber = Integer.parseInt(contextStr.substring(2, comma));
            channelInfo.channelList = parseIds(contextStr.substring(comma + 1));
          } else {
            channelInfo.channelNumber = Integer.parseInt(contextStr.substring(2));
          }
        } else {
          channelInfo.channelNumber = -1;
          channelInfo.channelList = parseIds(contextStr.substring(2));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Debugger.i(TAG, "double suck");
    }
    return channelInfo;
  }

  /**
   * Returns null when the context has no participant rows. Columns are read by position: 1 uid, 2
   * username, 3 first, 4 last, 5 customer.
   */
  public MessageParticipant[] getParticipants(long cid) {
    String whereClause = "cid=?";
    String[] whereArgs = new String[] {Long.toString(cid)};
    MessageParticipant participants[] = null;
    Cursor c = helper.queryRows("mesgrxers", null, whereClause, whereArgs,
        null, null);
    try {
      if (c != null && c.getCount() > 0) {
        participants = new MessageParticipant[c.getCount()];
        int i = 0;
        while (c.moveToNext()) {
          participants[i] = new MessageParticipant();
          participants[i].uid = c.getInt(1);
          participants[i].username = c.getString(2);
          participants[i].first = c.getString(3);
          participants[i].last = c.getString(4);
          participants[i].customer = c.getString(5);
          Debugger.s(TAG, "got receiver for cid=" + cid + ", " + participants[i].uid + ":"
              + participants[i].username);
          i++;
        }
      }
    } catch (Exception e) {
      Debugger.w(TAG, "Fail loadParticipantsForContext cid=" + cid + ": " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return participants;
  }

  /**
   * Stores queued metadata in one transaction and returns how many metadata rows were inserted.
   * Only inserts count toward the limit of 10, so messages skipped as existing or too old don't
   * end the pass and one call can drain more than 10 items. Each stored message with status 0 is
   * added to the batch for its cid in the caller's map.
   */
  public synchronized int processNextPass(LongSparseArray<MessageBatch> batches) {
    int recoredCount = 0;
    Debugger.i(TAG, "doNextPass");
    long oldestAllowed = 0;
    if (maxAgeHours > 0) {
      long now = System.currentTimeMillis();
      // With maxAgeHours of 24 the window is 86,400,000 ms, so messages stamped earlier than now
      // minus that are not inserted.
      long maxAge = maxAgeHours * (60 * 60 * 1000); // hr->min->sec->milli
      oldestAllowed = now - maxAge;
    }

    helper.beginTx();
    try {
    final int max = 10; // most messages stored per pass
    while (recoredCount < max) {
      MessageMetaData mmd = null;
      synchronized (pending) {
        if (pending.isEmpty()) {
          break;
        }
        mmd = pending.get(0);
        pending.remove(0);
      }
      // Too-old messages are not inserted but still go through the context and participant steps
      // below.
      boolean tooOld = (oldestAllowed > 0 && mmd.timestamp.getTime() < oldestAllowed);
      boolean exists = false;
      String whereClause = null;
      String[] whereArgs = null;
      Cursor c = null;
      String mid = Long.toString(mmd.mid);
      if (!tooOld) {
        try {
          whereClause = "mid=?";
          whereArgs = new String[] {mid};
          c = helper.queryRows("metadata", null, whereClause, whereArgs,
              null, "1");
          // A failed lookup leaves exists false, so the message is treated as new.
          exists = c.getCount() > 0;
          c.close();
        } catch (Exception e) {
        }
      } else {
        Debugger.w(TAG, "Message=" + mid
            + " is too old. Should have been purged by server. " + mmd.timestamp.getTime() + " < "
            + oldestAllowed);
      }
      int[] mlist = null;
      int queueCnt = 0;
      // Members are counted first to size the array and then filled with the same conditions. The
      // sender is included for direct messages (gid 0) or when flagged senderNotReceiver.
      // Receivers are all included for direct messages, but for group messages the local user is
      // skipped. Example: gid 7, sender 9 not flagged, receivers 2 (local) and 4 gives {4} and key
      // "G:7,4,".
      if ((mmd.gid == 0 || mmd.senderNotReceiver) && mmd.sender != null) {
        queueCnt++;
      }
      if (mmd.receivers != null) {
        for (MessageParticipant user : mmd.receivers) {
          if (mmd.gid == 0 || user.uid != localUid) {
            queueCnt++;
          }
        }
      }
      if (queueCnt > 0) {
        mlist = new int[queueCnt];
        int i = 0;
        if ((mmd.gid == 0 || mmd.senderNotReceiver) && mmd.sender != null) {
          mlist[i++] = mmd.sender.uid;
        }
        if (mmd.receivers != null) {
          for (MessageParticipant user : mmd.receivers) {
            if (mmd.gid == 0 || user.uid != localUid) {
              mlist[i++] = user.uid;
            }
          }
        }
        Arrays.sort(mlist);
      }
      // With no members, mlist is null and the key is just "C:" or "G:<gid>,".
      String ctxKey = (mmd.gid > 0) ? groupKey(mlist, mmd.gid) : contextKey(mlist);
      long cid = getContextIdFor(ctxKey);
      boolean infoFilled = false;
      int receiversInDb = 0;
      if (cid >= 0) {
        Cursor rc = helper.queryRows("mesgrxers", new String[] {"cid", "username"},
            "username IS NOT NULL AND cid = ?", new String[] {Long.toString(cid)}, null, null);
        if (rc != null) {
          try {
            receiversInDb = rc.getCount();
          } catch (Exception e) {
            Debugger.i(TAG, "Fail contextIdForMetadata: " + e);
            receiversInDb = 0;
          } finally {
            rc.close();
          }
        }
      }
      // Participants are reconciled when the context is new or has fewer than two rows with a
      // username. The sender and each receiver are then inserted (cmd 1) when absent, updated (cmd
      // 2) when any name field is null, or left alone (cmd 3).
      if (cid < 0 || receiversInDb < 2) {
        if (cid < 0) {
          cid = createContext(ctxKey, (mmd.gid > 0) ? mmd.group : null);
        }
        MessageParticipant participants[] = getParticipants(cid);
        if (mmd.sender != null) {
          int cmd = 1;
          if (participants != null) {
            for (MessageParticipant item : participants) {
              if (item.uid == mmd.sender.uid) {
                if (!(item.username != null && item.first != null && item.last != null && item.customer != null)) {
                  cmd = 2;
                } else {
                  cmd = 3;
                }
              }
            }
          }
          updateParticipantInfo(cid, cmd, mmd.sender);
          // infoFilled becomes true on any insert or update, and only then is the listener given
          // the cid.
          infoFilled |= cmd == 2 || cmd == 1;
        }
        if (mmd.receivers != null) {
          for (int i = 0; i < mmd.receivers.length; i++) {
            int cmd = 1;
            if (participants != null) {
              for (MessageParticipant item : participants) {
                if (item.uid == mmd.receivers[i].uid) {
                  if (!(item.username != null && item.first != null && item.last != null && item.customer != null)) {
                    cmd = 2;
                  } else {
                    cmd = 3;
                  }
                }
              }
            }
            updateParticipantInfo(cid, cmd, mmd.receivers[i]);
            infoFilled |= cmd == 2 || cmd == 1;
          }
        }
        Debugger.i(TAG, "update UI on missing textual info for message receivers refreshUi "
            + infoFilled);
      }
      if (listener != null && infoFilled) { // inform upper layer
        listener.notifyMissingMetaData(cid);
      }
      // Before the metadata insert, the sender must have a participant row under this cid. For
      // group contexts the sender may not be in the key, so the row is added here when missing.
      if (!exists && !tooOld) {
        int uid = mmd.sender.uid;
        Cursor cc = helper.queryRows("mesgrxers", null,
            "cid=? AND uid=?", new String[] {Long.toString(cid), Integer.toString(uid)}, null,
            null);
        MessageParticipant item = null;
        try {
          if (cc != null && cc.getCount() > 0) {
            item = new MessageParticipant(); // empty
            cc.moveToNext();
            item.uid = cc.getInt(1);
            item.username = cc.getString(2);
            item.first = cc.getString(3);
            item.last = cc.getString(4);
            item.customer = cc.getString(5);
          }
        } catch (Exception e) {
          Debugger.w(TAG, "Fail loadParticipantForContext cid=" + cid + ", uid=" + uid + ": " + e);
          item = null;
        } finally {
          if (cc != null) {
            cc.close();
          }
        }
        if (item == null) {
          addParticipant(cid, mmd.sender);
        }
        // add the message
        long timestamp = mmd.timestamp.getTime();
        Debugger.i(TAG, "add cid " + cid + " / mid " + mid + " to metadata in db, ts=" + timestamp
            + ",r=" + mmd.received);
        ContentValues values = new ContentValues();
        // _id and mid both get the message id, so the stored row id equals the mid.
        values.put("_id", mmd.mid);
        values.put("mid", mmd.mid);
        values.put("cid", cid);
        values.put("msgfromid", mmd.sender.uid);
        values.put("timestamp", timestamp);
        values.put("type", mmd.type);
        values.put("status", mmd.status);
        if (mmd.summary != null) {
          values.put("summary", mmd.summary);
        }
        values.put("total", mmd.total);
        values.put("received", mmd.received);
        values.put("opened", mmd.opened);
        helper.insertRow("metadata", values);
        recoredCount++;

        // The batch is keyed and stamped with the cid; messages with a non-zero status are stored
        // but are neither added to items nor counted.
        MessageBatch bc = batches.get(cid);
        if (bc == null) {
          bc = new MessageBatch();
          bc.timestamp = cid;
          batches.append(cid, bc);
        }
        if (mmd.status == 0) {
          if (bc.items == null) {
            bc.items = new ArrayList<MessageMetaData>();
          }
          bc.items.add(mmd);
          bc.count++; // increment the payload count
        }
      }
    }
    helper.markTxSuccessful();
    } finally {
      helper.endTx();
    }
    return recoredCount;
  }

  /**
   * Returns -1 when no metadata row has this mid or the query fails.
   */
  public long getCidForMid(String mid) {
    String[] columns = new String[] {"cid"};
    String whereClause = "mid=?";
    String[] whereArgs = new String[] {mid};
    Cursor c = helper.queryRows("metadata", columns, whereClause,
        whereArgs, null, "1");
    long cid = -1;
    try {
      if (c != null && c.getCount() > 0) {
        c.moveToNext();
        cid = c.getLong(0);
      }
    } catch (Exception e) {
      Debugger.i(TAG, "Fail getMessage: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    Debugger.i(TAG, "getCidForMid=" + mid + ", cid=" + cid);
    return cid;
  }

  /**
   * Takes the larger of the highest mid still queued and the mid of the newest stored row by
   * timestamp; e.g. queued 40 and 42 with a stored newest row of 45 gives 45. Returns -1 when both
   * are empty. The stored row is chosen by timestamp, not by the largest mid.
   */
  public long getMostRecentMid() {
    long mid = -1;
    synchronized (pending) {
      for (MessageMetaData entry : pending) {
        if (entry.mid > mid) {
          mid = entry.mid;
        }
      }
    }
    String whereClause = "mid<?", tag = "metadata";
    String[] wargs = new String[] {Integer.toString(Integer.MAX_VALUE)}, cols = new String[] {"mid"};
    Cursor c = helper.queryRows(tag, // most recent from table
        cols, // columns
        whereClause, // where
        wargs, // args
        "timestamp DESC", // order by most recent
        "1"); // get 1
    try {
      if (c != null && c.getCount() > 0) {
        c.moveToNext();
        long dbmid = c.getLong(0);
        if (dbmid > mid) {
          mid = dbmid;
        }
      }
    } catch (Exception e) {
      Debugger.i(TAG, "Fail getMessageMidsOlderThan: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    Debugger.i(TAG, "getMostRecentMid: " + mid);
    return mid;
  }

  /**
   * Looks up a context by its exact key string and returns column 0 of the row as the cid, or -1
   * when there is no such context.
   */
  public long getContextIdFor(String sub_sender_ids) {
    Debugger.i(TAG, "getContextIdFor " + sub_sender_ids);
    long cid = -1;
    String whereClause = "context=?";
    String[] whereArgs = new String[] {sub_sender_ids};
    Cursor c = helper.queryRows("context", null, whereClause, whereArgs,
        null, "1");
    try {
      if (c != null && c.getCount() > 0) {
        c.moveToNext();
        cid = c.getLong(0);
      }
    } catch (Exception e) {
      Debugger.i(TAG, "Fail getContextId: " + e);
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return cid;
  }

  /**
   * Inserts a context row for the key and optional group name and returns the new row id, which is
   * used as the cid everywhere else.
   */
  public long createContext(String channelIds, String group) {
    ContentValues values = new ContentValues();
    values.put("context", channelIds);
    if (group != null) {
      values.put("name", group);
    }
    long id = helper.insertRow("context", values);
    Debugger.i(TAG, "created new contextId=" + id + " for context " + channelIds);
    Debugger.s(TAG, "created new context group=" + (group != null ? group : ""));
    return id;
  }
}
