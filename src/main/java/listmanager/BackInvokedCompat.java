package listmanager;

import app.transaction.FormTransaction;
import app.transaction.TransactionRequest;
import callback.CallbackAdapter;
import com.milalia.eptt.android.service.CoreStartCallback;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.webservice.DndRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.HttpClient;
import listmanagement.ListManagementClient;

import java.util.Hashtable;

/**
 * A do-not-disturb change of one contact or group, which SetEntryDndTask queues on the
 * list-management client's transaction processor under the BLOCK state. It is posted like the
 * client's other list changes; the reply reaches the client's CallbackAdapter, which on a failure
 * reads startCallback to give back the blocked flag the task cleared early.
 */
public final class BackInvokedCompat extends TransactionRequest {
    /** The transaction state of a DnD change (named BLOCK in the adapter's error log). */
    public static final int BLOCK = 4099;

    public final CoreStartCallback startCallback;
    public final FormTransaction form;

    public BackInvokedCompat(ListManagementClient client, DndState dndState, CoreStartCallback startCallback) {
        super(client.managerUrl, null, client.adapter);
        this.startCallback = startCallback;
        String list = dndState.entry instanceof GroupList.Entry ? "groups" : "contacts";
        WebserviceRequest request = new WebserviceRequest(new DndRequest(list, dndState.entry.id, dndState.state),
                Helpers.toHexString(client.session.getTransactionNonce()));
        Hashtable post = new Hashtable();
        post.put("data", client.parser.packWebserviceRequest(request));
        this.form = new FormTransaction(client.managerUrl, null, post, null, client.adapter);
        this.state = BLOCK;
    }

    /** Without a list-management URL (no configuration yet) the client cannot take the request. */
    @Override
    public final int execute(HttpClient httpClient) {
        if (url == null) {
            return -1;
        }
        form.queue = queue;
        form.state = state;
        form.timeout = timeout;
        return form.execute(httpClient);
    }

    @Override
    public final void onResponse(byte[] data) {
        ((CallbackAdapter) listener).onResponseData(this, data);
    }
}
