/*
 * Holds the settings of one HTTP request (URL, method, headers, raw post bytes or form parameters,
 * read timeout and an optional CA certificate) and hands a BleErrorPoster for it to a processor
 * shared by all instances. setUrl, setMethod, setPostData and addHeader refuse changes while
 * transaction is non-null. The poster clears that field just before calling the listener, so the
 * client can be set up again from the callback. The static accessors give the poster access to the
 * private fields, and start stores a wake lock from the owner's host as context for the poster to
 * release.
 */
package com.milalia.eptt.jcommon;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import com.milalia.eptt.core.platform.DataHandler;
import com.milalia.eptt.core.platform.DebugLogger;

/**
 * Simple HTTP GET/POST client. Transactions are queued on a shared processor
 * thread and their results are reported to the listener.
 */
public final class HttpClient {
    /**
     * One static processor serves every client, so requests from all instances run one at a time
     * in queue order.
     */
    private static final MessageStatusInfo
            transactionProcessor = new MessageStatusInfo();

    private final NetworkPlatform owner;

    private DataHandler listener = null;
    private URL url = null;
    private BleErrorPoster transaction = null;
    /**
     * 1 means POST to the poster; any other value means GET.
     */
    private int method = 0;
    /**
     * Milliseconds, passed to the connection's read timeout.
     */
    private int readTimeout = 60000;
    private final Hashtable headers = new Hashtable(8);
    private byte[] postData = null;
    private final Hashtable postParams = new Hashtable(8);
    private boolean cancelled = false;
    /**
     * Wake lock taken in start, or null when none is held.
     */
    private Object context = null;
    private InputStream customCertificate = null;

    public HttpClient(NetworkPlatform own) {
        owner = own;
    }

    public static int getMethod(HttpClient client) {
        return client.method;
    }

    public static Hashtable getHeaders(HttpClient client) {
        return client.headers;
    }

    public static byte[] getPostData(HttpClient client) {
        return client.postData;
    }

    public static Hashtable getPostParams(HttpClient client) {
        return client.postParams;
    }

    public static Object getContext(HttpClient client) {
        return client.context;
    }

    public static void clearContext(HttpClient client) {
        client.context = null;
    }

    public static URL getUrl(HttpClient client) {
        return client.url;
    }

    public static void clearTransaction(HttpClient client) {
        client.transaction = null;
    }

    public static DataHandler getListener(HttpClient client) {
        return client.listener;
    }

    public static InputStream getCustomCertificate(HttpClient client) {
        return client.customCertificate;
    }

    public static boolean isCancelled(HttpClient client) {
        return client.cancelled;
    }

    public static NetworkPlatform getOwner(HttpClient client) {
        return client.owner;
    }

    public static int getReadTimeout(HttpClient client) {
        return client.readTimeout;
    }

    public final void setListener(DataHandler listener) {
        this.listener = listener;
    }

    /**
     * Fails while busy or when either argument is null; adding an existing name replaces its
     * value.
     */
    public final boolean addHeader(String name, String val) {
        if (transaction != null || name == null || val == null) {
            return false;
        }
        headers.put(name, val);
        return true;
    }

    /**
     * Returns false while a previous transaction is pending; cancelled is reset so an earlier
     * cancel cannot affect the new request.
     */
    public final boolean start() {
        if (transaction != null) {
            return false;
        }

        ChannelHost host = owner.getHost();
        if (host != null) {
            context = host.getWakeLock();
        }

        transaction = new BleErrorPoster(this);
        cancelled = false;
        transactionProcessor.addTransaction(transaction);
        return true;
    }

    /**
     * Only sets a flag, which the poster checks between steps; a blocking connect or read runs
     * until it returns.
     */
    public final void cancel() {
        cancelled = true;
    }

    public final boolean setUrl(String _url) {
        if (transaction != null) {
            DebugLogger.debug0(1, "HTTP: Already doing a transaction");
            return false;
        }

        try {
            url = new URL(_url);
        } catch (MalformedURLException e) {
            DebugLogger.debug1(2, "HTTP: BAD URL: ", e.toString());
            return false;
        }
        DebugLogger.debug1(32, "HTTP: URL: ", url);
        return true;
    }

    public final void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    /**
     * Leaves the listener, read timeout and custom certificate unchanged.
     */
    public final void reset() {
        url = null;
        method = 0;
        cancelled = false;
        context = null;
        postParams.clear();
        postData = null;
        headers.clear();
        if (transaction != null) {
            DebugLogger.debug0(1, "HTTP: transaction not null. clearing anyways.");
            transaction = null;
        }
    }

    public final boolean setMethod(int gori) {
        if (transaction != null) {
            DebugLogger.debug0(1, "HTTP: Already doing a transaction");
            return false;
        }
        method = gori;
        return true;
    }

    /**
     * When set, these bytes are sent in place of any form parameters added with addPostData.
     */
    public final boolean setPostData(byte[] data) {
        if (transaction != null) {
            return false;
        }
        postData = data;
        return true;
    }

    /**
     * A null name or value is only logged and ignored; a repeated name replaces its earlier value.
     */
    public final void addPostData(String name, String value) {
        DebugLogger.debug3(32, "HTTP: addPostData: ", name, ":", value);
        if (name != null && value != null) {
            postParams.put(name, value);
            return;
        }

        DebugLogger.debug3(32, "HTTP: Fail addPostData: ", name, ":", value);
    }

    public final void setCustomCertificate(InputStream certificate) {
        customCertificate = certificate;
    }

}
