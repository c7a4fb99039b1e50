/*
 * Base for queued HTTP transactions: holds the URL, parameters, headers and listener, while
 * subclasses build the request in execute and handle the reply in onResponse.
 */
package app.transaction;

import callback.CallbackAdapter;
import com.milalia.eptt.core.platform.DataHandler;
import com.milalia.eptt.jcommon.HttpClient;

import java.util.Hashtable;

public abstract class TransactionRequest {
    public Hashtable headers;
    public final DataHandler listener;
    public final Hashtable params;
    public TransactionProcessor queue;
    public final String url;
    public int state = -1;
    /**
     * ErrorHandler retries failures other than error codes 2 to 5 while this stays true.
     */
    public boolean retryable = true;
    public boolean signed = false;
    public int timeout = 60000;

    public TransactionRequest(String str, Hashtable hashtable, CallbackAdapter callbackAdapter) {
        this.url = str;
        this.params = hashtable;
        this.listener = callbackAdapter;
    }

    public abstract int execute(HttpClient httpClient);

    public abstract void onResponse(byte[] data);
}
