/*
 * Builds and enqueues the form requests of a config update exchange: a public key upload, a grant
 * code exchange, an access token post and the config update itself. Each send method fills a
 * form-parameter Hashtable and an ACCEPT: application/json header table. It then stores the client
 * id or token in requestQueue.deviceToken, sets pending, and wraps everything in a FormTransaction
 * that reports to the one shared listener. Only sendGrantCodeRequest sets pending to true and
 * every other send resets it, so the flag reflects the most recently sent request.
 */
package callback;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.RealJsonParser;

import java.util.Hashtable;

import app.callmanager.ConfigUpdateErrorHandler;

import app.transaction.TransactionRequest;
import app.transaction.FormTransaction;
import app.transaction.TransactionProcessor;

import app.messages.EcDsaKeyStore;

public final class ConfigUpdateRequester {


    public final EcDsaKeyStore cryptoKeyProvider;
    public final RealJsonParser jsonParser;
    public final TransactionProcessor requestQueue;
    public boolean pending = false;
    /**
     * Set by the owner; sendPublicKeyRequest casts it to ConfigUpdateErrorHandler when no key is
     * available.
     */
    public ConfigUpdateCallback callback = null;
    /**
     * One adapter, built around this requester, receives the results of every request enqueued
     * here.
     */
    public final CallbackAdapter listener = new CallbackAdapter(this);

    public ConfigUpdateRequester(EcDsaKeyStore cp, RealJsonParser jp, TransactionProcessor conn) {
        this.cryptoKeyProvider = cp;
        this.jsonParser = jp;
        this.requestQueue = conn;
    }

    public final void sendPublicKeyRequest(String server, String token) {

        byte[] pubkey = null;

        Hashtable ht = new Hashtable(2);

        // A thrown exception is only logged and leaves pubkey null, so it takes the same error
        // path as a null key.
        try {
            pubkey = cryptoKeyProvider.getEcDsaPublicKey();
        } catch (Exception e) {
            DebugLogger.exception(e);
        }

        if (pubkey != null) {
            ht.put("PublicKey", Helpers.toHexString(pubkey));

        } else {
            // Without a key nothing is sent: error code 3 goes to the callback, which must then be
            // a ConfigUpdateErrorHandler.
            DebugLogger.debug0(2, "CU: public key null");
            ((ConfigUpdateErrorHandler)callback).onConfigUpdateError(3, null);
            return;
        }

        Hashtable headers = new Hashtable(1);
        headers.put("ACCEPT", "application/json");

        DebugLogger.debug2(32, "TP", ": setDeviceToken=", token);
        // The device token has to be on the queue before the request is enqueued.
        requestQueue.deviceToken = token;
        pending = false;

        TransactionRequest req = new FormTransaction(server, null, ht, headers, listener);
        // Public key and config update requests use state 16384 and the token requests use 16386;
        // this one is never retried.
        req.state = 16384;
        req.retryable = false;
        requestQueue.enqueue(req);
    }

    public final void sendAccessTokenRequest(
        String serverURL,
        String clientId,
        String accessToken,
        Hashtable cookies,
        Hashtable headers
    ) {

        // Room for "access_token" plus any extra parameters
        int htSize = 2;

        // Capacity grows with the extra parameters, so three cookies give a table sized 5.
        if (cookies != null) {
            htSize += cookies.size();
        }

        // Getting a handle on our form parameters hash table containing
        // just our access_token
        Hashtable params = new Hashtable(htSize);
        // Hashtable rejects nulls, so a null accessToken throws NullPointerException here.
        params.put("access_token", accessToken);

        // Optional extra form parameters
        if (cookies != null) {
            // These are merged after the token, so a cookies entry keyed "access_token" replaces
            // it.
            params.putAll(cookies);
        }
        // Request headers
        Hashtable reqHeaders = new Hashtable(1);
        // Indicate that we expect the data to be returned in JSON format
        reqHeaders.put("ACCEPT", "application/json");

        // Allowing for additional headers, if provided
        if (headers != null) {
            // Caller headers go in last, so one named "ACCEPT" overrides the JSON default.
            reqHeaders.putAll(headers);
        }

        DebugLogger.debug2(32, "TP", ": setDeviceToken=", clientId);
        requestQueue.deviceToken = clientId;
        pending = false;
        TransactionRequest req = new FormTransaction(
            serverURL,
            null,
            params,
            reqHeaders,
            listener);
        req.state = 16386;
        // Request this request to be retryable
        req.retryable = true;
        requestQueue.enqueue(req);
    }

    /**
     * Trades an OAuth grant code for an access token at the access URL. The reply is read as an
     * access token response (pending), whose token then goes out with sendAccessTokenRequest.
     */
    public final void sendGrantCodeRequest(String accessUrl, String clientId, String grantCode) {
        Hashtable params = new Hashtable(2);
        params.put("grant_type", "authorization_code");
        params.put("code", grantCode);
        Hashtable headers = new Hashtable(1);
        headers.put("ACCEPT", "application/json");

        requestQueue.deviceToken = clientId;
        // This is the only send that marks its reply as pending; every other send clears the flag
        // again.
        pending = true;
        TransactionRequest req = new FormTransaction(accessUrl, null, params, headers, listener);
        req.state = 16386;
        req.retryable = true;
        requestQueue.enqueue(req);
    }

    public final void sendConfigUpdate(String serverURL, String clientId, boolean isSigned) {

        // "page" travels as the separate params table, unlike the other requests, which pass null
        // there; the form fields go in postData.
        Hashtable params = new Hashtable(2);
        params.put("page", "configUpdate");

        Hashtable postData = new Hashtable(2);

        byte[] pubkey;
        try {
            pubkey = cryptoKeyProvider.getEcDsaPublicKey();
        } catch (Exception e) {
            DebugLogger.exception(e);
            pubkey = null;
        }

        // Unlike sendPublicKeyRequest, a missing key is only logged and the request still goes
        // out, without a PublicKey field.
        if (pubkey != null) {
            postData.put("PublicKey", Helpers.toHexString(pubkey));
        } else {
            DebugLogger.debug0(2, "CU: public key null");
        }

        postData.put("PROTOCOL_VERSION", Integer.toString(14));

        Hashtable headers = new Hashtable(1);
        headers.put("ACCEPT", "application/json");

        DebugLogger.debug2(32, "TP", ": setDeviceToken=", clientId);
        requestQueue.deviceToken = clientId;
        pending = false;
        TransactionRequest req = new FormTransaction(
            serverURL,
            params,
            postData,
            headers,
            listener);

        req.state = 16384;
        // Retrying follows isSigned, while the request is marked signed in every case.
        req.retryable = isSigned;
        req.signed = true;

        requestQueue.enqueue(req);
    }


}
