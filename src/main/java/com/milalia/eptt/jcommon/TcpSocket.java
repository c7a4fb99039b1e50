/*
 * Wraps two TCP connections, A and B, behind the BufferedConnection interface. Both connections
 * are created together and share one TcpStateTracker. receive connects A to the first given
 * address, and B to the second when there is one. Every query and every send then prefers A while
 * it reports itself connected and falls back to B, giving 0, null or false when neither is
 * connected. The static accessors expose the private state to other code in the package.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.core.platform.MessageSink;

import java.net.InetAddress;
import java.net.InetSocketAddress;

final class TcpSocket implements BufferedConnection
{
    /**
     * Counter shared by all instances: each constructor takes its current value as the id and then
     * increments it, so ids start at 0 and show up in the log tags.
     */
    private static int instanceCount;
    private final NetworkPlatform context;
    private final int instanceId;
    private final TcpConnection socketA;
    private final TcpConnection socketB;
    /**
     * Null until setListener is called; this class only stores it and hands it out through
     * getListener.
     */
    private MessageSink listener = null;

    public TcpSocket(final NetworkPlatform ctx)
    {
        this.context = ctx;
        this.instanceId = instanceCount++;
        this.socketA = new TcpConnection(this, "A");
        this.socketB = new TcpConnection(this, "B");

        // Both connections receive the same tracker instance rather than one each.
        final TcpStateTracker tracker = new TcpStateTracker(this, 0);
        this.socketA.setStateMonitor(tracker);
        this.socketB.setStateMonitor(tracker);
    }

    public static int getInstanceId(final TcpSocket socket)
    {
        return socket.instanceId;
    }

    public static TcpConnection getSocketA(final TcpSocket socket)
    {
        return socket.socketA;
    }

    public static TcpConnection getSocketB(final TcpSocket socket)
    {
        return socket.socketB;
    }

    public static MessageSink getListener(final TcpSocket socket)
    {
        return socket.listener;
    }

    public static NetworkPlatform getContext(final TcpSocket socket)
    {
        return socket.context;
    }

    @Override
    public final void close()
    {
        DebugLogger.debug2(8, "TCP[", instanceId, "]: close");
        // Any exception from either close is swallowed, so close itself never throws.
        try {
            socketA.close();
            socketB.close();
        }
        catch (Exception e) {
            // Nothing to do here
        }
        DebugLogger.debug2(8, "TCP[", instanceId, "]: exit close");
    }

    @Override
    public final void setListener(final MessageSink listener)
    {
        this.listener = listener;
    }

    @Override
    public final int getState()
    {
        // Reports the local port of whichever connection is connected, checking A first; 0 means
        // neither is connected.
        if (socketA.isConnected()) {
            return socketA.getLocalPort();
        }
        else if (socketB.isConnected()) {
            return socketB.getLocalPort();
        }
        else {
            return 0;
        }
    }

    @Override
    public final int getAvailable()
    {
        // Uses the same A-then-B order as getState, but for the remote port; the result is 0 when
        // neither connection is up.
        if (socketA.isConnected()) {
            return socketA.getRemotePort();
        }
        else if (socketB.isConnected()) {
            return socketB.getRemotePort();
        }
        else {
            return 0;
        }
    }

    @Override
    public final Frame getOutputBuffer()
    {
        // Falls through to B not only when A is down but also when A is connected yet yields a
        // null local address; the result is null when B is down or also yields null.
        if (socketA.isConnected()) {
            final Frame rv = socketA.getLocalHostAddress();
            if (rv != null) {
                return rv;
            }
        }
        if (socketB.isConnected()) {
            return socketB.getLocalHostAddress();
        }
        return null;
    }

    @Override
    public final boolean receive(final Frame[] addresses, final int port)
    {
        // Connects A to addresses[0] and, only when a second entry exists, B to addresses[1], both
        // on the same port; for example a one-element array leaves B unconnected. Any exception,
        // including one from an empty array or a raw address of the wrong length, is logged and
        // turned into false.
        try {
            InetSocketAddress sa = new InetSocketAddress(InetAddress.getByAddress(addresses[0].address), port);
            DebugLogger.debug3(8, "TCP[", instanceId, "]: Connect socket A to ", sa);
            socketA.connect(sa);
            if (addresses.length > 1) {
                sa = new InetSocketAddress(InetAddress.getByAddress(addresses[1].address), port);
                DebugLogger.debug3(8, "TCP[", instanceId, "]: Connect socket B to ", sa);
                socketB.connect(sa);
            }
        }
        catch (Exception e) {
            DebugLogger.debug3(1, "TCP[", this.instanceId, "]: Connect failed: ", e.toString());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public final boolean send(final Packet packet)
    {
        // Each packet goes out on only one connection: A when it is connected, otherwise B; false
        // tells the caller that neither could take it.
        if (socketA.isConnected()) {
            socketA.send(packet);
        }
        else if (socketB.isConnected()) {
            socketB.send(packet);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final Frame getInputBuffer()
    {
        // Mirrors getOutputBuffer with the remote host address: A's answer is used if A is
        // connected and the address is non-null, otherwise B's.
        if (socketA.isConnected()) {
            final Frame rv = socketA.getRemoteHostAddress();
            if (rv != null) {
                return rv;
            }
        }
        if (socketB.isConnected()) {
            return socketB.getRemoteHostAddress();
        }
        return null;
    }

    @Override
    public final void setTimeout(final int val)
    {
        // The value is passed to setTos on both connections, whether or not they are connected.
        socketA.setTos(val);
        socketB.setTos(val);
    }
}
