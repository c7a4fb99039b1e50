package listmanagement;

import app.messages.EcDsaKeyStore;
import app.transaction.FormTransaction;
import app.transaction.TransactionProcessor;
import app.transaction.TransactionRequest;
import callback.CallbackAdapter;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.ListManagementRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;
import listmanager.MessageStore;
import task.TaskRunner;

import java.util.Hashtable;

/**
 * The core's list-management client. Its tasks run on the core's event queue (executor) and send
 * list changes to the list-management web service (managerUrl, listmanager.php beside the list
 * URL) as transactions on the core's transaction processor (taskQueue). The replies come back
 * through CallbackAdapter kind 4 and reach the callbacks.
 */
public final class ListManagementClient extends MessageStore {
    /** Transaction state of a list change; its reply is reported through notifyResult. */
    public static final int LIST_CHANGE = 4096;
    /** Transaction state of a user search; its reply is reported through notifyListResult. */
    public static final int SEARCH = 4097;

    public final TaskRunner executor;
    public final TransactionProcessor taskQueue;
    public final EcDsaKeyStore session;
    public final CallbackAdapter adapter = new CallbackAdapter(this);
    public ListManagementListener callbacks;
    /** Where the answers go while no screen listens; with none set they are dropped. */
    public ListManagementListener defaultTarget;
    public String managerUrl;
    public boolean optionA;
    public boolean optionB;
    public int version;

    /** The core hands its event queue in twice (timers and tasks); the tasks run on executor. */
    public ListManagementClient(TaskRunner eventQueue, NetworkPlatform host, RealJsonParser parser, EcDsaKeyStore session,
                                TransactionProcessor taskQueue, TaskRunner executor) {
        super(parser);
        this.networkPlatform = host;
        this.session = session;
        this.taskQueue = taskQueue;
        this.executor = executor;
    }

    /**
     * Queues a request under its transaction state (LIST_CHANGE or SEARCH). Without a
     * list-management URL (no configuration yet) nothing is sent and the callbacks get error 33
     * with the request's name.
     */
    public final void send(WebserviceRequest.Request request, String name, int state) {
        if (managerUrl == null) {
            DebugLogger.debug1(2, "LMv2: no list manager url for ", name);
            notifyError(33, name);
            return;
        }
        DebugLogger.debug1(8, "LMv2: ", name);
        String data = parser.packWebserviceRequest(new WebserviceRequest(request, Helpers.toHexString(session.getTransactionNonce())));
        Hashtable post = new Hashtable();
        post.put("data", data);
        TransactionRequest transaction = new FormTransaction(managerUrl, null, post, null, adapter);
        transaction.state = state;
        taskQueue.enqueue(transaction);
    }

    /** Queues a list change, whose reply gives the callbacks its result. */
    public final void send(ListManagementRequest request) {
        send(request, request.request, LIST_CHANGE);
    }

    public final void notifyError(int code, String message) {
        ListManagementListener listener = callbacks;
        if (listener != null) {
            listener.onListManagementError(code, message);
        }
    }

    @Override
    public final void notifyResult(int result) {
        ListManagementListener listener = callbacks;
        if (listener != null) {
            listener.onListManagementResult(result);
        }
    }

    @Override
    public final void notifyListResult(int totalResults, int pageNumber, ListManagementResponse.LmEntry[] results) {
        ListManagementListener listener = callbacks;
        if (listener != null) {
            listener.onSearchResults(totalResults, pageNumber, results);
        }
    }

    /** The user ids of the given entries, in order. */
    public static int[] ids(com.milalia.eptt.core.common.List.Entry[] entries) {
        int[] ids = new int[entries.length];
        for (int i = 0; i < entries.length; i++) {
            ids[i] = entries[i].id;
        }
        return ids;
    }
}
