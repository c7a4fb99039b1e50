/*
 * Fronts a MessageDatabase with LRU caches of message metadata and answers single-message and
 * per-context page reads, queueing a GetMessageTask on the MessagingManager for any message whose
 * text or image content is still missing. It also purges messages by age: purgeOldMessages deletes
 * rows older than the cutoff, posts each affected context and fresh message counts to the
 * registered ContextListeners through a Handler, and reschedules itself on the TimerService.
 * Counts of loaded messages come from contextInfos, and counts of unopened and total messages come
 * from database queries.
 */
package com.milalia.eptt.android.service;

import android.database.Cursor;
import android.os.Handler;
import android.util.LongSparseArray;
import android.util.LruCache;

import androidx.appcompat.widget.x_2;

import com.bumptech.glide.c_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.jcommon.Debugger;

import app.snackbar.Dispatcher;
import logging.LogHelper;
import app.messages.MessageBatch;
import app.messages.MessageDatabase;
import app.messages.TimerService;
import app.messaging2.GetMessageTask;
import app.messaging2.MessagingManager;
import app.dispatch.TaggedDispatcher;
import util.StringBuilders;
import app.audio2.ExpiryTimer;

import java.util.ArrayList;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Message manager for metadata and requests to the MessageDatabase
 */
public final class MessageStore {
    public final PttService service;
    public final MessageDatabase database;
    public final TimerService scheduler;
    public x_2 dispatcher;

    /**
     * Non-image messages keyed by mid, at most 100 entries; image messages go to
     * imageMessageCache, which holds 10, so where a mid is cached depends on type bit 2.
     */
    public final LruCache<Long, ExtendedMessageMetaData> messageCache = new LruCache<>(100);
    /**
     * Cleared in full whenever a purge finds old messages.
     */
    public final LruCache contextCache = new LruCache(100);
    public final LruCache<Long, ExtendedMessageMetaData> imageMessageCache = new LruCache<>(10);
    /**
     * The positions and chat summaries read for the message lists. The database listener
     * (app.snackbar.Dispatcher kind 15) evicts positions on every change and summaries with the
     * contexts once nothing is left unopened.
     */
    public final LruCache positionCache = new LruCache(100);
    public final LruCache summaryCache = new LruCache(100);

    /**
     * purgeIfEnabled does nothing until this is true.
     */
    public boolean firstRx = false;

    /**
     * Values are MessageBatch entries, one per context; when this is null the counting methods
     * return 0.
     */
    public LongSparseArray contextInfos = null;
    public final ArrayList pendingEvents = new ArrayList(2);

    /**
     * My id, name, etc
     */
    public MessageParticipant participant = null;

    /**
     * The timer for auto-purging old messages periodically
     */
    public final ExpiryTimer purgeTask = new ExpiryTimer(3, this);


    /**
     * The database listener is set before the dispatcher is built, and the dispatcher is handed
     * the finished database.
     */
    public MessageStore(PttService service, TimerService scheduler, String dbName) {
        this.service = service;
        this.scheduler = scheduler;

        database = new MessageDatabase(service.context, dbName);
        database.listener = new Dispatcher(this);
        dispatcher = new x_2(service, this, database);
    }

    /**
     * Same wiring as the other constructor, but the database is opened with a password and the
     * omit flag.
     */
    public MessageStore(PttService service, TimerService scheduler,
        String dbName, String dbPass, boolean omit) {

        this.service = service;
        this.scheduler = scheduler;

        database = new MessageDatabase(service.context, dbName, dbPass, omit);
        database.listener = new Dispatcher(this);
        dispatcher = new x_2(service, this, database);
    }

    /**
     * Replaces any earlier participant and copies the uid into database.localUid.
     */
    public final void setParticipant(int uid, String account, String first, String last,
        String customer) {

        Debugger.s("ESCMM", "setUsername id=" + uid + ", username=" + account);

        participant = new MessageParticipant();
        participant.uid = uid;
        participant.username = account;
        participant.first = first;
        participant.last = last;
        participant.customer = customer;

        database.localUid = uid;
    }


    /**
     * The hours of the latest purge request, kept even when it is 0 or less and no purge runs.
     */
    public long lastPurgeHours;


    /**
     * Delete messages that are more than the given hours old
     */
    public final void purgeOldMessages(long hours) {
        lastPurgeHours = hours;
        // Cancelling first keeps one pending purge timer; each run with hours above 0 ends by
        // setting a new one an hour (3,600,000 ms) ahead.
        scheduler.cancelTimer(purgeTask);

        // maxAgeHours is updated even when hours is 0 or less.
        database.maxAgeHours = hours;
        if (hours > 0) {
            // Cutoff in epoch milliseconds; for hours=24 it is now minus 86,400,000.
            long timestamp = System.currentTimeMillis() - (hours * 60 * 60 * 1000);
            Cursor cursor = database.helper.queryRows("metadata", new String[]{"mid,timestamp"},
                "timestamp<?", new String[]{Long.toString(timestamp)}, null, null);
            long[] mids = null;
            if (cursor != null) {
                try {
                    // An empty result leaves mids null, which skips the deletion loop below.
                    if (cursor.getCount() > 0) {
                        int count = cursor.getCount();
                        mids = new long[count];
                        for (int i = 0; i < count; i++) {
                            // The cursor starts before the first row, so each moveToNext lands on
                            // row i.
                            cursor.moveToNext();
                            mids[i] = cursor.getLong(0);
                            Debugger.s("MDB", "mid=" + mids[i] + ", " + cursor.getLong(1) + " < "
                                + timestamp);
                        }
                    }
                } catch (Exception e) {
                    Debugger.i("MDB", "Fail getMessageMidsOlderThan: " + e);
                } finally {
                    // The cursor is closed on every path, including after a logged read failure.
                    cursor.close();
                }
            }
            c_2.b(StringBuilders.start("getMessageMidsOlderThan: ", timestamp, ", "),
                mids != null ? mids.length : 0, "MDB");
            c_2.b(new StringBuilder("purgeOldMessages: purgeHours=").append(hours).append(", count="),
                mids != null ? mids.length : 0, "ESCMM");

            long cid;
            if (mids != null) {
                for (long mid : mids) {
                    // Both caches drop the mid so a deleted message is not served from memory.
                    messageCache.remove(mid);
                    imageMessageCache.remove(mid);
                    String sMid = Long.toString(mid);
                    long tmp = database.getCidForMid(sMid);
                    // cid stays -1 unless deleteMessage returns true, so listeners hear only of
                    // contexts whose delete reported success and whose id is positive.
                    cid = database.deleteMessage(sMid, tmp) ? tmp : -1;
                    if (cid > 0) {
                        Debugger.i("MMO", "Context deleted=" + cid);
                        app.snackbar.Dispatcher registry = (app.snackbar.Dispatcher) dispatcher.e;
                        ContextListener[] listeners;
                        // The listener array is copied under the registry lock, and the posts
                        // happen after the lock is released.
                        synchronized (registry) {
                            listeners = (ContextListener[]) registry.getItems()
                                .toArray(new ContextListener[0]);
                        }
                        LogHelper.logInt(new StringBuilder("deliver to "), listeners.length, "MMO");
                        for (ContextListener listener : listeners) {
                            ((Handler) dispatcher.f).post(new LongEventTask(listener, cid, 1));
                        }
                    }
                }
                // Evicted once per purge, after the loop over mids.
                contextCache.evictAll();
            }

            // Notify views to update message counts
            int loaded = countLoadedMessages();
            // Counts are recomputed and sent to every listener after any purge with hours above 0,
            // even when no message was deleted.
            int unopened = getUnopenedMessageCount();
            int total = getTotalMessageCount();
            app.snackbar.Dispatcher registry = (app.snackbar.Dispatcher) dispatcher.e;
            ContextListener[] listeners;
            synchronized (registry) {
                listeners = (ContextListener[]) registry.getItems()
                    .toArray(new ContextListener[0]);
            }
            LogHelper.logInt(new StringBuilder("deliver to "), listeners.length, "MMO");
            for (ContextListener listener : listeners) {
                ((Handler) dispatcher.f).post(
                    new ContextEventTask(listener, loaded, unopened, total, 0));
            }

            // Set the next task
            scheduler.setTimer(purgeTask, 3600000L);
        }
    }

    /**
     * Purge old messages when allowed and configured
     */
    public final void purgeIfEnabled() {
        // Determine if we should purge messages based on the configuration
        {
            Configuration config = service.getConfiguration();
            Debugger.i("ESCMM", "purgeOldMessages, allowed=" + service.messagesAllowed
                + ", firstRx=" + firstRx + ", purgeTime="
                + (config != null ? Integer.valueOf(config.featureKeyInts[4]) : null));

            // Wait on valid configuration and message content
            if (service.messagesAllowed && firstRx && config != null) {
                // Reached only when messages are allowed, a first receive was seen and a
                // configuration exists; featureKeyInts[4] is read as the age in hours.
                int hours = config.featureKeyInts[4];
                // A value of 0 or less makes no call, leaving the purge timer as it was.
                if (hours > 0) {
                    purgeOldMessages(hours);
                }
            }
        }
    }


    /**
     * Fetch messages from memory, local db storage, or server as needed
     */
    public final ExtendedMessageMetaData getMessageByMid(long mid, boolean notify) {
        Debugger.i("ESCMM", "getMessageByMid mid=" + mid + ", fetch=" + notify);

        MessagingManager mm = service.coreClient.messageManager;

        // Without a MessagingManager the error is reported and null is returned before any cache
        // or database lookup.
        if (mm == null) {
            Debugger.e("ESCMM", "mm null");
            dispatcher.onError(49, null);
            return null;
        }

        ExtendedMessageMetaData message = null;
        LruCache cache = messageCache;
        LruCache imageCache = imageMessageCache;

        // Check memory
        message = (ExtendedMessageMetaData) cache.get(mid);
        // On a miss in the non-image cache, the image cache is tried.
        if (message == null) {
            message = (ExtendedMessageMetaData) imageCache.get(mid);
        }
        if (message != null) {
            Debugger.i("ESCMM", "cache hit for mid=" + mid);
        }

        // Check local db when necessary
        if (message == null || (notify && isIncomplete(message))) {
            // The database is read on a cache miss, or when a fetch is asked for and the cached
            // copy lacks its text or image content.
            Debugger.i("MDB", "getMessageByMid mid=" + mid);
            ExtendedMessageMetaData loaded = null;
            // The row and its content are read in one transaction: the send reply renames both in
            // one (x_2.onMessageError), and a read between them cached the message without content
            database.helper.beginTx();
            try {
                ExtendedMessageMetaData[] found = database.readMessages(database.helper.queryRows("metadata",
                    null, "mid=?", new String[]{Long.toString(mid)}, null, "1"));
                if (found != null && found.length > 0) {
                    database.loadContentIntoMessages(found);
                    loaded = found[0];
                }
                database.helper.markTxSuccessful();
            } finally {
                database.helper.endTx();
            }
            // The database row replaces any cached copy; if no row is found the result becomes
            // null.
            message = loaded;
            if (message != null) {
                // Type bit 2 marks an image message
                if ((message.type & 2) == 2) {
                    // For example, type 3 has bit 2 set and is cached as an image message.
                    imageCache.put(mid, message);
                }
                else {
                    cache.put(mid, message);
                }
            }
        }

        // Request from the server if there is more to fetch
        if (notify && mid > 0 && mid <= Integer.MAX_VALUE && isIncomplete(message)) {
            // Only mids from 1 to Integer.MAX_VALUE are fetched; a null message fails
            // isIncomplete, so it is never dereferenced here.
            Debugger.i("ESCMM", "Fetch mid=" + mid + " from server unique");
            // pending is set on the instance held in the cache, so later reads see it.
            message.pending = true;

            GetMessageTask task = new GetMessageTask(mm, mid);
            mm.taskQueue.post(task);
        }

        // Ensure the image exists
        if (message != null && (message.type & 2) == 2) {
            // A missing image body is only logged; the message is still returned.
            if (message.xml == null || message.xml.length() <= 0) {
                Debugger.w("ESCMM", "Bad image message for mid=" + mid);
            }
        }

        return message;
    }

    /**
     * Fetch a page of messages
     * @param notify get metadata from the server if not here
     */
    public final ExtendedMessageMetaData[] getMessagesByContext(long cid, int pos, int count,
        boolean notify) {

        Debugger.i("ESCMM", "getMessagesByContext contextId=" + cid + ", position=" + pos
                + ", count=" + count + ", fetch=" + notify);

        MessagingManager mm = service.coreClient.messageManager;

        if (mm == null) {
            Debugger.e("ESCMM", "mm null");
            dispatcher.onError(49, null);
            return null;
        }

        // Fetch content directly from db
        long start = System.currentTimeMillis();
        Debugger.i("MDB", "getMessagesByContext cid=" + cid + ", pos=" + pos + ", count=" + count);
        // The limit clause is offset then count, in timestamp order: pos=20, count=10 returns the
        // 21st to 30th oldest messages of the context, or fewer.
        ExtendedMessageMetaData[] array = database.readMessages(database.helper.queryRows("metadata",
            null, "cid=?", new String[]{Long.toString(cid)}, "timestamp ASC",
            " " + pos + ", " + count));
        // Content is loaded only when rows came back.
        if (array != null && array.length > 0) {
            database.loadContentIntoMessages(array);
        }
        Debugger.w("MDB", "getMessagesByContext, count=" + (array != null ? array.length : 0)
            + " took " + (System.currentTimeMillis() - start));

        // Fetch from server when necessary
        if (array != null) {
            int i = 0;
            // Every returned message is put in a cache, replacing the entry for its mid, so later
            // getMessageByMid calls hit memory.
            for (ExtendedMessageMetaData holder : array) {
                Debugger.v("ESCMM", "cid=" + cid + ", pos=" + (pos + i)
                    + ", mid=" + holder.mid + ", textExists=" + (holder.text != null));
                Debugger.sv("ESCMM", "cid=" + cid + ", pos=" + (pos + i)
                    + ", mid=" + holder.mid + ", text="
                    + (holder.text != null ? holder.text : "(null)"));

                // Keep in memory for quick UI updates
                if ((holder.type & 2) == 2) {
                    imageMessageCache.put(holder.mid, holder);
                }
                else {
                    messageCache.put(holder.mid, holder);
                }

                // The same fetch rule as in getMessageByMid applies to each message of the page.
                if (notify && holder.mid > 0 && holder.mid <= Integer.MAX_VALUE
                    && isIncomplete(holder)) {

                    Debugger.i("ESCMM", "Fetch mid=" + holder.mid + " from server by context="
                        + cid);
                    holder.pending = true;

                    GetMessageTask task = new GetMessageTask(mm, holder.mid);
                    mm.taskQueue.post(task);
                }
                // i only feeds the logged position pos+i.
                i++;
            }
        }

        return array;
    }

    /**
     * Determine if the message requires fetching
     */
    public static boolean isIncomplete(ExtendedMessageMetaData message) {
        // Type bit 1 marks a text message, bit 2 an image message
        return message != null && ((message.type & 1) == 1 && message.text == null
            || (message.type & 2) == 2 && message.xml == null);
    }


    /**
     * Sums the count of every MessageBatch in contextInfos; a null contextInfos gives 0.
     */
    public final int countLoadedMessages() {
        int messageCount = 0;
        if (contextInfos != null) {
            for (int i = 0, size = contextInfos.size(); i < size; i++) {
                MessageBatch info = ((MessageBatch) contextInfos.valueAt(i));
                messageCount += info.count;
            }
        }
        return messageCount;
    }

    /** The chats that have new messages: one MessageBatch per context in contextInfos. */
    public final int getNewChatCount() {
        return contextInfos != null ? contextInfos.size() : 0;
    }

    /**
     * Counts every row of the metadata table, whatever its status.
     */
    public final int getTotalMessageCount() {
        TaggedDispatcher handle = database.helper;
        long numEntries;
        // Kind 19 holds an SQLCipher database, others the platform database
        switch (handle.kind) {
            case 19:
                numEntries = DatabaseUtils.queryNumEntries((SQLiteDatabase) handle.primary,
                    "metadata");
                break;
            default:
                numEntries = android.database.DatabaseUtils.queryNumEntries(
                    (android.database.sqlite.SQLiteDatabase) handle.primary, "metadata");
                break;
        }
        // The long count is narrowed to int.
        int count = (int) numEntries;
        Debugger.i("MDB", "got " + count + " total messages");
        return count;
    }

    public final int getUnopenedMessageCount() {
        Debugger.i("MDB", "getUnopenedMessageCount");
        // Unopened means status 0, across all contexts.
        return database.countUnopened("status=0");
    }

    public final int getUnopenedMessageCountForContext(long cid) {
        Debugger.i("MDB", "getUnopenedMessageCount for cid=" + cid);
        // The cid is appended into the where clause as a decimal number, so only rows of that
        // context with status 0 are counted.
        return database.countUnopened("status=0 AND cid=" + cid);
    }
}
