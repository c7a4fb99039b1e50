/*
 * Holds one TCP connection attempt of a TcpSocket channel, with a sender thread and a receiver
 * thread. The sender creates, connects and writes to the socket, and the receiver reads framed
 * packets from it. connect stores the target and starts only the sender, which starts the receiver
 * once the socket is connected. The socket reference is shared by the three objects and is read or
 * replaced under the lock object. The static getters give the sender and receiver access to the
 * private fields. close stops both threads and closes the socket.
 */
package com.milalia.eptt.jcommon;

import static com.milalia.eptt.core.platform.DebugLogger.debug3;
import static com.milalia.eptt.jcommon.TcpSocket.getInstanceId;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.Frame;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

final class TcpConnection {
    final TcpSocket channel;
    private final TcpReceiver receiver;
    private final TcpSender sender;
    private Socket socket;
    private InetSocketAddress remoteAddress;
    /**
     * Set by the owning channel before connect. The sender and receiver call it without a null
     * check.
     */
    private TcpStateTracker stateMonitor;
    /**
     * Thread priority for both threads. It is 0 until connect sets it, and the receiver reads it
     * only when the sender starts it after connecting.
     */
    private int priority;
    /**
     * IP traffic class. The sender applies it only when it lies in 1..255, so the default 0 leaves
     * the socket's setting alone.
     */
    private int tos;
    private final Object lock; // to guard this.socket
    private final String name;

    public TcpConnection(TcpSocket channel, String name) {
        this.channel = channel;
        this.socket = null;
        this.remoteAddress = null;
        this.tos = 0;
        this.lock = new Object();
        this.name = name;

        this.sender = new TcpSender(this, name);
        this.receiver = new TcpReceiver(this, name);
    }

    public static InetSocketAddress getRemoteAddress(TcpConnection connection) {
        return connection.remoteAddress;
    }

    public static Object getLock(TcpConnection connection) {
        return connection.lock;
    }

    public static int getTos(TcpConnection connection) {
        return connection.tos;
    }

    public static TcpReceiver getReceiver(TcpConnection connection) {
        return connection.receiver;
    }

    public static int getPriority(TcpConnection connection) {
        return connection.priority;
    }

    public static String getName(TcpConnection connection) {
        return connection.name;
    }

    public static Socket getSocket(TcpConnection connection) {
        return connection.socket;
    }

    public static TcpStateTracker getStateMonitor(TcpConnection connection) {
        return connection.stateMonitor;
    }

    public static void setSocket(TcpConnection connection, Socket socket) {
        connection.socket = socket;
    }

    /**
     * Returns 0 while there is no socket or it has not connected yet. getRemotePort follows the
     * same rule.
     */
    public int getLocalPort() {
        synchronized (lock) {
            if (socket != null && socket.isConnected()) {
                return socket.getLocalPort();
            }
        }
        return 0;
    }

    public Frame getRemoteHostAddress() {
        InetAddress remoteAddr = null;
        synchronized (lock) {
            if (socket != null && socket.isConnected()) {
                remoteAddr = socket.getInetAddress();
            }
        }

        if (remoteAddr != null) {
            // The address array holds 4 bytes for IPv4 or 16 for IPv6, with family 0 or 1 to
            // match.
            int family = (remoteAddr instanceof Inet6Address) ? 1 : 0;
            Frame addr = new Frame();
            addr.family = family;
            addr.address = remoteAddr.getAddress();
            return addr;
        }

        return null;
    }

    public int getRemotePort() {
        synchronized (lock) {
            if (socket != null && socket.isConnected()) {
                return socket.getPort();
            }
        }

        return 0;
    }

    public boolean isConnected() {
        synchronized (lock) {
            return socket != null && socket.isConnected();
        }
    }

    public boolean isClosed() {
        synchronized (lock) {
            return socket == null || socket.isClosed();
        }
    }

    public void close() {
        // The threads are flagged to stop before the socket closes. The read or write that then
        // fails is seen as a deliberate stop and is not reported as a disconnect.
        receiver.stop();
        sender.stop();

        synchronized (lock) {
            if (socket != null) {
                debug3(8, "TCP[", name, getInstanceId(channel), "]: Close socket");
                try {
                    // Closing the socket unblocks a receiver waiting in read and a sender blocked
                    // in connect.
                    socket.close();
                } catch (IOException ignored) {
                }
                // Clearing the reference makes isClosed return true, which the state tracker
                // relies on when checking the other connection.
                this.socket = null;
            }
        }

        debug3(8, "TCP[", name, getInstanceId(channel), "]: exit stop");
    }

    public void setStateMonitor(TcpStateTracker channelStateMonitor) {
        this.stateMonitor = channelStateMonitor;
    }

    public void setTos(int tos) {
        this.tos = tos;
    }

    public void connect(InetSocketAddress remoteAddress) {
        this.remoteAddress = remoteAddress;
        // Priority 6, one above normal, for both the sender and the receiver that it starts later.
        priority = Thread.NORM_PRIORITY + 1;
        // Call this at most once per connection: a Thread can be started only once.
        sender.start();
    }

    public Frame getLocalHostAddress() {
        InetAddress localAddr = null;
        synchronized (lock) {
            if (socket != null && socket.isConnected()) {
                localAddr = socket.getLocalAddress();
            }
        }

        if (localAddr != null) {
            int family = (localAddr instanceof Inet6Address) ? 1 : 0;
            Frame addr = new Frame();
            addr.family = family;
            addr.address = localAddr.getAddress();
            return addr;
        }

        return null;
    }

    public void send(Packet packet) {
        // Packets are queued even before the socket connects. They are written once the sender
        // reaches its send loop.
        sender.enqueue(packet);
    }

}
