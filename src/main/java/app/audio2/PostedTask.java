/*
 * Runnable with two jobs, chosen by kind. Kind 0 clears the controller's btScoCycling and then
 * calls setupBtSco with flag and the AudioPlayer payload. Any other kind adds a MessageMetaData
 * batch to the message database, either by handing it to a low-priority import thread or by
 * running one pass itself. Then, depending on flag, it asks the messaging API for messages newer
 * than the database's latest id, or runs the message store's first-receive purge once.
 */
package app.audio2;

import android.util.LongSparseArray;
import android.view.View;

import androidx.appcompat.widget.x_2;

import app.audio.VoiceAudioController;
import app.messaging.MessagingApi;
import app.messages.MessageDatabase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.jcommon.Debugger;



@SuppressWarnings("RedundantSuppression")
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public PostedTask(Object target, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object controller;
                // The flag is cleared under this task's own lock before setupBtSco runs.
                synchronized (this) {
                    controller = this.target;
                    ((VoiceAudioController) controller).btScoCycling = false;
                }

                ((VoiceAudioController) controller).setupBtSco(this.flag, (AudioPlayer) this.payload);
                break;
            default:
                MessageDatabase database = (MessageDatabase) ((x_2) this.target).c;
                MessageMetaData[] metas = (MessageMetaData[]) this.payload;
                if (metas == null) {
                    Debugger.w("MDB", "Ignore addMetaDataToDatabase null");
                } else {
                    Debugger.i("MDB", "Add " + metas.length + " metadatas to DB");
                    int added = 0;
                    // The batch is appended under the pending list's lock, then processed under
                    // the database's lock.
                    synchronized (database.pending) {
                        for (MessageMetaData meta: metas) {
                            database.pending.add(meta);
                            added += 1;
                        }
                    }

                    synchronized (database) {
                        // Large batches are imported on a background thread
                        if (added > 10 && database.importThread == null) {
                            database.importThread = new Thread(new androidx.activity.f_2(database));
                            database.importThread.setName("MdbImport");
                            database.importThread.setPriority(Thread.MIN_PRIORITY);
                            database.importThread.start();
                        } else if (added > 0) {
                            LongSparseArray contextsAdded = new LongSparseArray();
                            int passResult = database.processNextPass(contextsAdded);
                            // The listener hears only about passes that added something, along
                            // with the contexts that got new messages.
                            if (passResult > 0) {
                                Debugger.i("MDB", "Added " + passResult + " metadatas to db. " + contextsAdded.size() + " contexts have new messages.");
                                if (database.listener != null) {
                                    database.listener.onNewMessages(contextsAdded);
                                }
                            }

                            // The helper is released here only when no import thread is using it.
                            if (database.importThread == null) {
                                database.helper.release();
                                database.importThread = null;
                            }
                        }
                    }
                }

                // This step also runs when the batch was null.
                if (this.flag) {
                    // The messaging API is looked up from the service's core client once and then
                    // kept on the target.
                    if ((MessagingApi) ((x_2) this.target).d == null) {
                        ((x_2) this.target).d = ((PttService) ((x_2) this.target).a).coreClient.messageManager;
                    }

                    Debugger.i("MMO", "fetching more message meta data since mid " + 0);
                    ((MessagingApi) ((x_2) this.target).d).enqueueFetchSince(((MessageDatabase) ((x_2) this.target).c).getMostRecentMid());
                } else {
                    MessageStore store = (MessageStore) ((x_2) this.target).b;
                    // firstRx makes the purge run only for the first such task on each store.
                    if (!store.firstRx) {
                        store.firstRx = true;
                        store.purgeIfEnabled();
                    }
                }
        }

    }
}
