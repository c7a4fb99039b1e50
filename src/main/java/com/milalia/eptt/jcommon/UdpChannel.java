/*
 * Provides one UDP path of a DualSocketTransport, with a sender thread and a receiver thread doing
 * the socket work. A connect call records the target and starts the sender. The target is either a
 * ready address, a host name to resolve, or an address flagged for IPv6 substitution. The sender
 * resolves the target, creates and connects the DatagramSocket through the static setters, then
 * starts the receiver. Outgoing packets are queued on the sender, and the receiver passes incoming
 * ones to the UdpEventHandler. Set the handler before connect, since both threads call it without
 * a null check.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;

import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;

final class UdpChannel
{
    /**
     * Package-visible so the sender and receiver can reach the transport's id for log tags and its
     * lock.
     */
    final DualSocketTransport transport;
    private final UdpSender sender;
    private final UdpReceiver receiver;
    /**
     * Created by the sender thread and set back to null by close, so it stays null until the
     * sender has resolved the peer.
     */
    private DatagramSocket socket = null;
    private final String label;
    /**
     * Thread priority for both worker threads; each connect variant sets it before starting the
     * sender, and the receiver reads it when the sender starts it.
     */
    private int priority;
    private UdpEventHandler handler;
    private int port;
    /**
     * Set only by the host-name connect; when non-null, the sender resolves it into address and
     * skips the fake IPv6 path.
     */
    private String hostname = null;
    private InetAddress address = null;
    /**
     * When true, the sender replaces the given address with an IPv6 address built from it before
     * opening the socket.
     */
    private boolean fakeIPv6 = false;
    /**
     * The sender applies this as the socket's traffic class only when it lies between 1 and 255,
     * so the default 0 leaves the socket unchanged.
     */
    private int trafficClass = 0;

    public UdpChannel(final DualSocketTransport parent, final String label)
    {
        this.transport = parent;
        this.label = label;
        this.sender = new UdpSender(this, label);
        this.receiver = new UdpReceiver(this, label);
    }

    public static int getPriority(final UdpChannel channel)
    {
        return channel.priority;
    }

    public static String getLabel(final UdpChannel channel)
    {
        return channel.label;
    }

    public static String getHostname(final UdpChannel channel)
    {
        return channel.hostname;
    }

    public static InetAddress getAddress(final UdpChannel channel)
    {
        return channel.address;
    }

    public static UdpEventHandler getHandler(final UdpChannel channel)
    {
        return channel.handler;
    }

    public static boolean isFakeIPv6(final UdpChannel channel)
    {
        return channel.fakeIPv6;
    }

    public static DatagramSocket getSocket(final UdpChannel channel)
    {
        return channel.socket;
    }

    public static int getPort(final UdpChannel channel)
    {
        return channel.port;
    }

    public static int getTrafficClass(final UdpChannel channel)
    {
        return channel.trafficClass;
    }

    public static UdpReceiver getReceiver(final UdpChannel channel)
    {
        return channel.receiver;
    }

    public static void setAddress(final UdpChannel channel, final InetAddress address)
    {
        channel.address = address;
    }

    public static void setSocket(final UdpChannel channel, final DatagramSocket socket)
    {
        channel.socket = socket;
    }

    public final void setHandler(final UdpEventHandler handler)
    {
        this.handler = handler;
    }

    public final void setTrafficClass(final int trafficClass)
    {
        this.trafficClass = trafficClass;
    }

    public final void connect(final InetAddress ip, final int port)
    {
        DebugLogger.debug7(8, "UDP[", DualSocketTransport.getId(transport), "]: connect ", label, " socket to ", ip, ":", port);
        // Returns right after starting the sender, so the socket may not exist yet and isConnected
        // can still be false. A Java thread starts only once, so a second connect on the same
        // channel throws IllegalThreadStateException.
        this.address = ip;
        this.port = port;
        this.priority = Thread.NORM_PRIORITY;

        sender.start();
    }

    public final void connect(final int port, final String hostname)
    {
        DebugLogger.debug7(64, "UDP[", DualSocketTransport.getId(transport), "]: connect ", label, " socket to ", DebugLogger.beSensitive(hostname), ":", port);
        // Only the name is stored; resolution, and reporting its failure through onClosed, happen
        // on the sender thread.
        this.hostname = hostname;
        this.port = port;
        this.priority = Thread.NORM_PRIORITY;

        sender.start();
    }

    public final void connectFakeIPv6(final InetAddress ip, final int port)
    {
        DebugLogger.debug9(8, "UDP[", DualSocketTransport.getId(transport), "]: connect ", label, " socket to ", ip, ":", port, ", fakeIPv6=", Boolean.TRUE);
        // address holds the peer as given; the sender later overwrites it with the substituted
        // IPv6 address.
        fakeIPv6 = true;
        this.address = ip;
        this.port = port;
        this.priority = Thread.NORM_PRIORITY;

        sender.start();
    }

    public final Frame getPeerEndpoint()
    {
        // Returns null when not connected. family is 1 for IPv6 and 0 for IPv4.
        if (isConnected()) {
            // getInetAddress gives the peer the socket was connected to; the family flag follows
            // the Java address class.
            final InetAddress peerAddress = socket.getInetAddress();
            if (peerAddress != null) {
                final Frame endpoint = new Frame();
                endpoint.family = (peerAddress instanceof Inet6Address) ? 1 : 0;
                endpoint.address = peerAddress.getAddress();
                return endpoint;
            }
        }
        return null;
    }

    public final boolean isConnected()
    {
        // Reads the field once, so the null test and isConnected use the same object even if close
        // clears the field meanwhile.
        final DatagramSocket current = this.socket;
        return ((current != null) && current.isConnected());
    }

    public final int getLocalPort()
    {
        // Returns 0 instead of touching the socket when there is no connected socket.
        if (isConnected()) {
            return socket.getLocalPort();
        }
        else {
            return 0;
        }
    }

    public final void close()
    {
        // Stopping the threads first clears their running flags, so the receive failure caused by
        // closing the socket is not reported through onClosed as a broken connection.
        receiver.stop();
        sender.stop();
        if (socket != null) {
            DebugLogger.debug3(8, "UDP[", label, DualSocketTransport.getId(transport), "]: Close socket");
            try {
                socket.close();
            }
            catch (final Exception e) {
                // Ignored
            }
            // Clearing the field makes isConnected report false, and the receiver and sender then
            // see a null socket.
            socket = null;
        }
        else {
            DebugLogger.debug3(8, "UDP[", label, DualSocketTransport.getId(transport), "]: No socket to close");
        }
    }

    public final void send(final Packet packet)
    {
        // Only queues the packet; the sender thread does the actual send, and packets queued
        // before the socket exists wait in the queue.
        sender.enqueue(packet);
    }

    public final void flush()
    {
        // Drops every packet still queued on this channel's sender; the event handler calls this
        // on one channel once the other receives first.
        sender.flush();
    }
}
