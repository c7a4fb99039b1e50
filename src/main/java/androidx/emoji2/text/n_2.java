package androidx.emoji2.text;

import app.events2.ContextThreadUpdate;
import app.events2.UserAuthenticationRequired;
import app.messages.MessageBatch;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.service.ManagerCallbacks;

/**
 * An event posted to the service looper, picked by kind. Kind 1 (CallbackAdapter): the server asks
 * for a user login; a is the ManagerCallbacks, b the OAuth url and c the response type, which the
 * manager keeps as its pending login url and method, and each SDK listener gets
 * UserAuthenticationRequired. Any other kind (app.snackbar.Dispatcher, kind 3): new messages of a
 * chat; a is the message listener, b the MessageBatch and c the new message ids (or null), told as a
 * ContextThreadUpdate.
 */
public final class n_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public n_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = kind;
    }

    @Override
    public final void run() {
        if (d == 1) {
            ManagerCallbacks callbacks = (ManagerCallbacks) a;
            // The OAuth screen reads the login url and method from the manager once it is told.
            callbacks.manager.pendingCode = (String) b;
            callbacks.manager.pendingName = (String) c;
            // The account signs in by OAuth (OauthChecker.isOauthActive), before any user
            // configuration names its oauthConfig
            callbacks.manager.oauthEnabled = true;
            Object[] listeners;
            // Copied under the list's lock, so the events go out without holding it.
            synchronized (callbacks.pendingQueue) {
                listeners = callbacks.pendingQueue.getItems().toArray();
            }
            for (Object listener : listeners) {
                ((ESChatEventListener) listener).dispatchEvent(new UserAuthenticationRequired((String) b, (String) c));
            }
            return;
        }
        MessageBatch batch = (MessageBatch) b;
        // The batch's timestamp is the chat (context) id the messages belong to.
        ((MessageManagerEventListener) a).dispatchEvent(new ContextThreadUpdate(batch.timestamp, (long[]) c));
    }
}
