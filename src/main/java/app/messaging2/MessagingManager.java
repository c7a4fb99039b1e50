/*
 * Holds the shared state that every messaging task reads: the connection and readiness flags, the
 * observer that receives errors, the request packer, the session and the request queue. Tasks are
 * posted to taskQueue and run later. Each one checks the flags, packs a request and enqueues a
 * MessageRequestItem on requestQueue.
 */
package app.messaging2;

import app.messages.EcDsaKeyStore;
import app.messaging.MessagingApi;
import app.messaging.MessagingObserver;
import app.shape.AppHelper;
import task.TaskRunner;
import app.transaction.TransactionProcessor;
import callback.CallbackAdapter;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.JsonParser;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;

public final class MessagingManager implements MessagingApi {

    public final TaskRunner taskQueue;

    public final NetworkPlatformApi host;

    public final TransactionProcessor requestQueue;

    public final JsonParser requestPacker;

    public final SigningContext session;

    /**
     * This equals 9.75 × 1,048,576 bytes; SendMessageTask rejects any message whose text and image
     * byte counts add up to more than this.
     */
    final static int MESSAGE_LENGTH_MAX = 10_223_616;  // 10 MB minus a small buffer

    public final AppHelper stateHolder;
    public MessagingObserver observer;

    public String userId;

    public boolean connected;

    public boolean ready;

    public boolean statusListReady;

    public boolean fetchPending;

    public MessagingManager(
            final TaskRunner taskQueue,
            final NetworkPlatform host,
            final RealJsonParser requestPacker,
            final EcDsaKeyStore session,
            final TransactionProcessor requestQueue) {
        this.stateHolder = new AppHelper(27, null);
        // Until it is replaced, errors from tasks go to this default AppHelper, so observer is
        // non-null from construction onward.
        this.observer = stateHolder;
        this.connected = false;
        // ready starts true but connected starts false, so every task except the status-list one
        // fails with error 49 until connected is set.
        this.ready = true;
        this.statusListReady = false;
        this.fetchPending = false;
        this.userId = null;
        this.taskQueue = taskQueue;
        this.host = host;
        this.requestQueue = requestQueue;
        this.requestPacker = requestPacker;
        this.session = session;
    }

    public final CallbackAdapter listener = new CallbackAdapter(this);

    public final void startFetch() {
        this.fetchPending = true;
        MessagingObserver observer = this.observer;
        // the default observer stands in until the app registers its own
        if (observer != null && observer != stateHolder) {
            // The list fetch starts from the last message id that the app's observer reports.
            enqueueFetchSince(observer.getLastMessageId());
        } else {
            DebugLogger.debug0(2, "MM: wait for app observer to do first message list fetch");
        }
    }

    public final void enqueueFetchSince(final long sinceMid) {
        GetMessageListTask t = new GetMessageListTask(this, sinceMid);
        taskQueue.post(t);
    }

}
