/*
 * Holds the state for one socket connection: the endpoint, the port, a logger, the current
 * DualSocketTransport and a Dispatcher used as its listener. connect builds the transport from the
 * endpoint's family and address plus the port. It keeps the transport only if connectByAddress
 * reports success. Endpoint and port must be set before connect is called.
 */
package app.socket;

import app.inputmethod.MultiCallback;
import app.audio2.PrimingThread;
import app.snackbar.Dispatcher;

import android.content.Context;

import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.DualSocketTransport;
import com.milalia.eptt.jcommon.NetworkPlatform;

public final class SocketConnector {
    public Frame endpoint;
    public int port;
    public final Context context;
    public final NetworkPlatform logger;
    public boolean connected = false;
    public DualSocketTransport socket = null;
    public PrimingThread listener = null;
    public long timeout = 0L;
    public long lastActivity;
    public long connectTime;
    public MultiCallback session;

    /**
     * Created with code 23 and this connector. The same instance is registered as the listener on
     * every transport that connect creates.
     */
    public final Dispatcher reconnectTask = new Dispatcher(23, this);

    public SocketConnector(Context context, NetworkPlatform logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Opens a socket transport unless one is already open; drops it again if the connect fails.
     */
    public static void connect(SocketConnector c) {
        // A non-null socket means a transport already exists, so the call leaves it untouched,
        // even if that transport is no longer connected.
        if (c.socket != null) return;
        c.socket = new DualSocketTransport(c.logger);
        // The listener is attached before connecting, so it is already in place for the transport
        // during the connect attempt.
        c.socket.setListener(c.reconnectTask);
        // A null endpoint would throw NullPointerException here, after the transport was already
        // created and stored in socket.
        boolean result = c.socket.connectByAddress(c.endpoint.family, c.endpoint.address, c.port);
        if (result == false) {
            Debugger.e("SP", "socket connect failed");
            c.socket.close();
            // Clearing socket lets a later connect call get past the null check and try again with
            // a fresh transport.
            c.socket = null;
            return;
        } else {
            Debugger.i("SP", "socket ready'ish");
        }
    }
}
