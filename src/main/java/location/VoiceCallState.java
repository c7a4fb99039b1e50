package location;

import app.messages.EcDsaKeyStore;
import app.transaction.FormTransaction;
import app.transaction.TransactionProcessor;
import app.transaction.TransactionRequest;
import callback.CallbackAdapter;
import com.milalia.eptt.android.service.LocationCallbacks;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.JsonParser;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;
import task.TaskRunner;

import java.util.Hashtable;

/**
 * The core's location-manager client (CallManager.locationManager). Its requests run on the
 * core's event queue (executor) and ask the location web service (locationUrl, locmanager.php
 * beside the list URL) for the last reported positions, as transactions on the core's
 * transaction processor (taskQueue). The replies come back through CallbackAdapter kind 7 and
 * reach the callback: the map manager's LocationCallbacks while a location listener is
 * registered, else defaultCallback.
 */
public final class VoiceCallState {
    /** Transaction state of a location request; CallbackAdapter reports its results. */
    public static final int GET_LOCATIONS = 8192;

    public final TaskRunner executor;
    /** The core's network, whose host status the error events report. */
    public final Object networkPlatform;
    public final JsonParser parser;
    public final EcDsaKeyStore session;
    public final TransactionProcessor taskQueue;
    public final CallbackAdapter adapter = new CallbackAdapter(this);
    public LocationCallbacks callback;
    /** Where the answers go while no listener is registered; with none set they are dropped. */
    public LocationCallbacks defaultCallback;
    public String locationUrl;
    public boolean dirty;
    public boolean enabled;

    public VoiceCallState(TaskRunner executor, NetworkPlatform host, RealJsonParser parser, EcDsaKeyStore session,
                          TransactionProcessor taskQueue) {
        this.executor = executor;
        this.networkPlatform = host;
        this.parser = parser;
        this.session = session;
        this.taskQueue = taskQueue;
    }

    /**
     * Queues a location request. Without a location-manager URL (no configuration yet) nothing is
     * sent and the callback gets error 34, as for a failed request.
     */
    public final void send(WebserviceRequest.Request request, String name) {
        if (locationUrl == null) {
            DebugLogger.debug1(2, "LOCMv2: no location manager url for ", name);
            LocationCallbacks listener = callback;
            if (listener != null) {
                listener.notifyResult(34, name);
            }
            return;
        }
        DebugLogger.debug1(8, "LOCMv2: ", name);
        String data = parser.packWebserviceRequest(new WebserviceRequest(request, Helpers.toHexString(session.getTransactionNonce())));
        Hashtable post = new Hashtable();
        post.put("data", data);
        TransactionRequest transaction = new FormTransaction(locationUrl, null, post, null, adapter);
        transaction.state = GET_LOCATIONS;
        taskQueue.enqueue(transaction);
    }
}
