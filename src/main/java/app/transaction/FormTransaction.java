/*
 * Builds an HTTP request from a form-style TransactionRequest. formParams go into the URL query
 * string, and headers are copied with a form-urlencoded Content-Type added by default. The body
 * comes from raw postData or from the post parameters. For unsigned requests in secure mode, it
 * instead carries the parameters plus a nonce and HMAC produced by the processor's handler.
 * Responses are passed to the listener unchanged.
 */
package app.transaction;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.HttpClient;
import callback.CallbackAdapter;
import app.callmanager.CallManager;
import app.callmanager.EventForwarder;
import crypto.KeyPairException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public final class FormTransaction extends TransactionRequest {
    public final Hashtable formParams;
    /**
     * Raw body bytes; when non-null they replace the post parameters and DeviceToken on the
     * unsigned path.
     */
    public byte[] postData;

    public FormTransaction(String str, Hashtable hashtable, byte[] data, CallbackAdapter callbackAdapter) {
        super(str, null, callbackAdapter);
        this.formParams = hashtable;
        this.postData = data;
    }

    @Override
    public final void onResponse(byte[] data) {
        ((CallbackAdapter) this.listener).onResponseData(this, data);
    }

    @Override
    public final int execute(HttpClient httpClient) {
        String encodedKey;
        // sb holds the URL-encoded query that is actually requested, and plainSb the same query
        // unencoded, which is what gets signed when there are no post parameters; for url /x and
        // {q="a b"}, sb becomes /x?q=a+b and plainSb /x?q=a b.
        StringBuilder sb = new StringBuilder(this.url);
        StringBuilder plainSb = new StringBuilder(sb.toString());
        Hashtable hashtable = this.formParams;
        if (hashtable != null && !hashtable.isEmpty()) {
            Enumeration keys = hashtable.keys();
            boolean first = true;
            // Parameter order follows Hashtable enumeration, which is unspecified, so the query
            // order cannot be relied on.
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                String value = (String) hashtable.get(key);
                if (first) {
                    sb.append("?");
                    plainSb.append("?");
                    first = false;
                } else {
                    sb.append("&");
                    plainSb.append("&");
                }
                plainSb.append(key);
                plainSb.append("=");
                plainSb.append(value);
                try {
                    encodedKey = URLEncoder.encode(key, "UTF-8");
                } catch (UnsupportedEncodingException unused) {
                    encodedKey = null;
                }
                sb.append(encodedKey);
                sb.append("=");
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException unused2) {
                    value = null;
                }
                sb.append(value);
            }
        }
        DebugLogger.debug2(32, "TP", ": doTransaction: ", sb.toString());
        // -1 covers a missing client or a URL or method the client rejected.
        if (httpClient == null || !httpClient.setUrl(sb.toString()) || !httpClient.setMethod(1)) {
            return -1;
        }
        int readTimeout = this.timeout;
        // 60000 is the TransactionRequest default, so the client's own read timeout is kept unless
        // the request changed it.
        if (readTimeout != 60000) {
            httpClient.setReadTimeout(readTimeout);
        }
        Hashtable headerTable = this.headers;
        boolean hasContentType = false;
        if (headerTable != null) {
            Enumeration headerKeys = headerTable.keys();
            while (headerKeys.hasMoreElements()) {
                String name = (String) headerKeys.nextElement();
                String value = (String) this.headers.get(name);
                // The match is case-sensitive, so a header named content-type would still get the
                // default added.
                if (name.equals("Content-Type")) {
                    hasContentType = true;
                }
                httpClient.addHeader(name, value);
            }
        }
        if (!hasContentType) {
            DebugLogger.debug1(8, "TP", ": set default content type");
            httpClient.addHeader("Content-Type", "application/x-www-form-urlencoded");
        }
        Hashtable postParams = this.params;
        // Only requests not already marked signed are considered for signing; both mode branches
        // read the lower layer's secureMode flag.
        if (!this.signed) {
            EventForwarder eventForwarder = (EventForwarder) this.queue.stateListener;
            int mode = eventForwarder.mode;
            CallManager callManager = eventForwarder.callManager;
            boolean signRequests;
            switch (mode) {
                case 1:
                    signRequests = callManager.lowerLayer.secureMode;
                    break;
                default:
                    signRequests = callManager.lowerLayer.secureMode;
                    break;
            }
            if (signRequests) {
                byte[] nonce = new byte[4];
                byte[] hmac = new byte[48];
                StringBuilder signBody = new StringBuilder();
                // With no post parameters, the unencoded URL and query are signed. Otherwise the
                // pairs are joined without separators, so {a=1, b=2} signs as a=1b=2 or b=2a=1,
                // depending on enumeration order.
                if (postParams == null || postParams.isEmpty()) {
                    signBody = new StringBuilder(plainSb.toString());
                } else {
                    Enumeration postKeys = postParams.keys();
                    while (postKeys.hasMoreElements()) {
                        String key = (String) postKeys.nextElement();
                        String value = (String) postParams.get(key);
                        signBody.append(key);
                        signBody.append("=");
                        signBody.append(value);
                        httpClient.addPostData(key, value);
                    }
                }
                DebugLogger.debug2(32, "TP", ": sign body: ", signBody.toString());
                try {
                    this.queue.handler.signListManagementTransaction(signBody.toString(), nonce, hmac);
                } catch (KeyPairException unused3) {
                    DebugLogger.debug1(1, "TP", ": Could not sign transaction");
                    // -4 reports a signing failure; the client keeps whatever post data was
                    // already added.
                    return -4;
                }
                httpClient.addPostData("AUTH", "VP");
                httpClient.addPostData("Nonce", Helpers.toHexString(nonce));
                httpClient.addPostData("HMAC", Helpers.toHexString(hmac));
                httpClient.addPostData("DeviceToken", this.queue.deviceToken);
                // Returning here skips postData entirely; DeviceToken has already been added along
                // with the signature fields.
                return 0;
            }
        }
        byte[] data = this.postData;
        if (data != null) {
            DebugLogger.debug2(32, "TP", ": Doing postData method: ", data);
            httpClient.setPostData(data);
        } else {
            if (postParams != null && !postParams.isEmpty()) {
                Enumeration postKeys = postParams.keys();
                while (postKeys.hasMoreElements()) {
                    String key = (String) postKeys.nextElement();
                    httpClient.addPostData(key, (String) postParams.get(key));
                }
            }
            String deviceToken = this.queue.deviceToken;
            if (deviceToken != null) {
                httpClient.addPostData("DeviceToken", deviceToken);
            }
        }
        return 0;
    }

    /**
     * Leaves postData null, so the unsigned path sends the post parameters and DeviceToken instead
     * of raw bytes.
     */
    public FormTransaction(String str, Hashtable hashtable, Hashtable postParams, Hashtable headers, CallbackAdapter callbackAdapter) {
        super(str, postParams, callbackAdapter);
        this.headers = headers;
        this.formParams = hashtable;
    }
}
