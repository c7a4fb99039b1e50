/*
 * Runs the sending side of one UdpChannel on its own thread and also sets the channel up. It
 * resolves the peer address, creates and connects the DatagramSocket, starts the receiver, then
 * drains a queue of outgoing datagrams. The peer comes from a host name or the given address. For
 * fake IPv6, it comes from an IPv6 address derived from the given one by up to three tries in
 * turn. Each setup failure is reported through the handler's onClosed and ends the thread.
 * enqueue, flush and stop may run on other threads and share the queue's monitor with the send
 * loop.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

final class UdpSender implements Runnable
{
    private final Thread thread;
    final UdpChannel channel;
    /**
     * Holds the DatagramPackets waiting to be sent; its monitor guards it and is also what the
     * sender sleeps on between packets.
     */
    private final Vector queue;
    /**
     * Cleared by stop, by an interrupted wait, or after repeated send failures; checked before
     * each wait and each send.
     */
    private boolean running;
    /**
     * Counts consecutive failed sends; each successful send resets it to 0.
     */
    private int sendFailures;

    public UdpSender(final UdpChannel parent, final String label)
    {
        this.channel = parent;
        this.queue = new Vector();
        this.running = true;
        this.sendFailures = 0;
        thread = new Thread(this, "UdpTx-" + label + DualSocketTransport.getId(parent.transport));
    }

    public final void start()
    {
        // The channel's connect sets the priority before calling this.
        thread.setPriority(UdpChannel.getPriority(channel));
        thread.start();
    }

    public final void enqueue(final Packet packet)
    {
        // The DatagramPacket carries no address; it goes to the peer the socket is connected to.
        final DatagramPacket udp = new DatagramPacket(packet.data, packet.len);
        synchronized (queue) {
            queue.addElement(udp);
            // Wakes the run loop if it is waiting on an empty queue.
            queue.notifyAll();
        }
    }

    public final void flush()
    {
        DebugLogger.debug5(64, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: flush ", queue.size(), " packets");
        synchronized (queue) {
            // Only packets still in the queue are dropped.
            queue.clear();
        }
    }

    public final void stop()
    {
        DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Sender.stop");
        // notifyAll wakes the run loop so it sees running is false instead of waiting for the next
        // packet.
        running = false;
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    @Override
    public final void run()
    {
        DebugLogger.debug3(64, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: enter run");
        // Local reference to the socket; it stays null if stop ran before setup finished, and then
        // no connect is made.
        DatagramSocket socket = null;

        // resolve the address name to determine address of other party, if
        // necessary
        if (UdpChannel.getHostname(channel) != null) {
            // A host name takes priority over the fake IPv6 flag; if resolution fails, the channel
            // is closed before any socket exists.
            try {
                UdpChannel.setAddress(channel, InetAddress.getByName(UdpChannel.getHostname(channel)));
            }
            catch (final Exception e) {
                DebugLogger.debug4(2, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: connect failed: ", e.toString());
                UdpChannel.getHandler(channel).onClosed(channel, e.toString());
                return;
            }
        }
        else if (UdpChannel.isFakeIPv6(channel)) {
            final byte[] senderIpBytes;
            try {
                // The peer address as given, kept for building a substitute below; a null address
                // throws here and closes the channel.
                senderIpBytes = UdpChannel.getAddress(channel).getAddress();
            }
            catch (final Exception e) {
                DebugLogger.debug4(2, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: connect failed: ", e.toString());
                UdpChannel.getHandler(channel).onClosed(channel, e.toString());
                return;
            }

            // First try: reverse-look up the peer's name, and keep the result only if that name
            // resolves forward to an IPv6 address.
            boolean resolvedSucessfully = false;
            byte[] textBytes = null;
            try {
                // The registry maps addresses to the names found for them, so repeated connects to
                // the same address reuse the earlier lookup.
                InetAddress ia;
                // Check cache for the result

                String text = (String) DualSocketTransport.getRegistry().get(UdpChannel.getAddress(channel));
                if (text != null) {
                    DebugLogger.debug4(64, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: cache hit on ", text);
                }
                else {
                    // Get the name associated with the address
                    text = UdpChannel.getAddress(channel).getCanonicalHostName();
                    // Cache the result for later lookup
                    DualSocketTransport.getRegistry().put(UdpChannel.getAddress(channel), text);
                }
                // When no name is found, getCanonicalHostName returns the address text; for an
                // IPv4 peer this resolves back to an IPv4 address, so the check below fails and
                // the next try runs.
                DebugLogger.debug4(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Dummy up IPv6 address to ", text);

                // Resolve the name to an InetAddress
                ia = InetAddress.getByName(text);
                // A non-IPv6 result or any exception leaves resolvedSucessfully false.
                if (ia instanceof Inet6Address) {
                    DebugLogger.debug6(64, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Resolve ", text, " = IPv6 ", ia.getHostAddress());
                    textBytes = ia.getAddress();
                    resolvedSucessfully = true;
                }
            }
            catch (final Exception e) {
                // Nothing to do, failure handled when resolvedSucessfully is tested
            }

            if (!resolvedSucessfully) {
                // try to get network address
                final byte[] ipBytes = DualSocketTransport.getParent(channel.transport).getIpBytes();
                if (ipBytes != null) {
                    DebugLogger.debug6(64, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: len=", ipBytes.length, ", val=", Helpers.toHexString(ipBytes));
                }
                // Network prefix 2604:5580: replace the last four bytes with the peer's IPv4 address
                if (ipBytes != null && ipBytes.length > 4 && ipBytes[0] == 0x26 && ipBytes[1] == 0x04 && ipBytes[2] == 0x55 && (ipBytes[3] & 0xff) == 0x80) {
                    try {
                        byte[] array2 = new byte[ipBytes.length];

                        System.arraycopy(ipBytes, 0, array2, 0, ipBytes.length);

                        for (int i = 0, j = array2.length - 4; j < array2.length; i++, j++) {
                            array2[j] = senderIpBytes[i];
                        }

                        textBytes = array2;
                        // textBytes is assigned before this check, so if getByAddress rejects the
                        // length, resolvedSucessfully stays false and the third try runs and
                        // replaces it only on success.
                        final InetAddress ia = InetAddress.getByAddress(textBytes);
                        DebugLogger.debug3(8, "UDP[", DualSocketTransport.getId(channel.transport), "]: CARRIER: Try to construct IPv6 from network address: ", ia.getHostAddress());
                        resolvedSucessfully = true;
                    }
                    catch (final Exception e) {
                        // Ignored; the next attempt follows
                    }
                }
            }

            if (!resolvedSucessfully) {
                // try to construct our own IPv6
                try {
                    final InetAddress ia = InetAddress.getByName(String.format("64:ff9b::%02x%02x:%02x%02x", senderIpBytes[0], senderIpBytes[1], senderIpBytes[2], senderIpBytes[3]));
                    DebugLogger.debug3(64, "UDP[", DualSocketTransport.getId(channel.transport), "]: Try to construct own dummy IPv6: ", ia.getHostAddress());
                    textBytes = ia.getAddress();
                }
                catch (final Exception e) {
                    // Ignored; a missing address is handled below
                }
            }

            // Null only when none of the three tries assigned any bytes.
            if (textBytes == null) {
                UdpChannel.getHandler(channel).onClosed(channel, "null IPv6");
                return;
            }

            try {
                // From here on, the channel's address is the substituted IPv6 address, not the one
                // passed to connectFakeIPv6.
                UdpChannel.setAddress(channel, InetAddress.getByAddress(textBytes));
            }
            catch (final UnknownHostException e) {
                DebugLogger.debug4(2, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: connect failed: ", e.toString());
                e.printStackTrace();
                UdpChannel.getHandler(channel).onClosed(channel, e.toString());
                return;
            }
        }

        try {
            DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: start DatagramSocket");
            // Creates an unconnected socket on an ephemeral local port and stores it in the
            // channel at once, so a close from this point on closes it too.
            UdpChannel.setSocket(channel, new DatagramSocket());
        }
        catch (final Exception e) {
            DebugLogger.debug4(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Exception: ", e.toString());
            UdpChannel.getHandler(channel).onClosed(channel, e.toString());
            return;
        }

        try {
            DebugLogger.debug6(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Connect to ", UdpChannel.getAddress(channel), ", port=", UdpChannel.getPort(channel));
            // Under the transport lock, the socket is kept only if stop has not run; otherwise it
            // is closed here and the rest of setup is skipped.
            synchronized (DualSocketTransport.getLock(channel.transport)) {
                if (running && (UdpChannel.getSocket(channel) != null)) {
                    socket = UdpChannel.getSocket(channel);
                }
                else if (UdpChannel.getSocket(channel) != null) {
                    UdpChannel.getSocket(channel).close();
                }
            }
            // socket is null here only when stop ran during setup; only traffic-class values from
            // 1 to 255 are applied.
            if (socket != null) {
                // Set the desired traffic class if it has been set
                if (0 < UdpChannel.getTrafficClass(channel) & UdpChannel.getTrafficClass(channel) < 256) {
                    DebugLogger.debug4(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: set TOS=", UdpChannel.getTrafficClass(channel));
                    socket.setTrafficClass(UdpChannel.getTrafficClass(channel));
                }
                // Connecting fixes the peer, so sends need no address and the socket only receives
                // datagrams from that address and port.
                socket.connect(UdpChannel.getAddress(channel), UdpChannel.getPort(channel));
            }
        }
        catch (Exception e) {
            DebugLogger.debug4(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Exception: ", e.toString());
            UdpChannel.getHandler(channel).onClosed(channel, e.toString());
            return;
        }

        try {
            if (running) {
                // The receiver starts only after the socket is connected, so its first receive
                // already has a socket to read.
                UdpChannel.getReceiver(channel).start();
                DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: wait for receiver thread to start");
                synchronized (UdpReceiver.getThread(UdpChannel.getReceiver(channel))) {
                    // Waits on the receiver's thread object until that thread is alive; the
                    // receiver's notifyAll at the top of its run wakes this wait, and an interrupt
                    // just repeats it.
                    while (!UdpReceiver.getThread(UdpChannel.getReceiver(channel)).isAlive()) {
                        try {
                            UdpReceiver.getThread(UdpChannel.getReceiver(channel)).wait();
                        }
                        catch (final InterruptedException e) {
                            // Keep waiting
                        }
                    }
                }
                DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Post receiver start");
                // onConnected runs on this thread before any queued packet is sent.
                UdpChannel.getHandler(channel).onConnected(channel);
            }

            // The queue monitor is held for the whole loop and released only inside wait, so
            // enqueue, flush and stop block while a batch of packets is being sent.
            synchronized (queue) {
                while (running) {
                    // Sleeps until enqueue adds a packet or stop clears running; an interrupt ends
                    // the thread.
                    while (queue.isEmpty() && running) {
                        try {
                            queue.wait();
                        }
                        catch (final InterruptedException e) {
                            DebugLogger.exception(e);
                            running = false;
                        }
                    }

                    while (running && !queue.isEmpty()) {
                        try {
                            // Packets go out in enqueue order; each is removed before it is sent,
                            // so a failed packet is dropped, not retried.
                            final DatagramPacket dg = (DatagramPacket) queue.firstElement();
                            //Remove element from buffer
                            queue.removeElement(dg);
                            if (UdpChannel.getSocket(channel) != null) {
                                DebugLogger.debug5(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: send ", dg.getLength(), " byte packet");
                                //Send data via UDP
                                UdpChannel.getSocket(channel).send(dg);
                                // A success clears the count, so only failures in a row add up.
                                sendFailures = 0;
                            }
                            else {
                                DebugLogger.debug3(2, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: socket null in send");
                            }
                        }
                        catch (final Exception e) {
                            DebugLogger.debug4(2, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: ERROR_WRITE_FAILED: ", e.toString());
                            // Give up after more than three consecutive failures
                            if (++sendFailures > 3) {
                                // Failure counts 1 to 3 only log; the fourth consecutive failure
                                // reports the channel closed and ends the loop. For example, three
                                // failures followed by a success reset the count to 0.
                                UdpChannel.getHandler(channel).onClosed(channel, e.toString());
                                running = false;
                            }
                        }
                    }
                }
            }
            DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Exiting UDP sender thread");
        }
        catch (final Exception e) {
            // Unexpected exceptions outside the per-packet handling are reported only while still
            // running, so a stop does not produce an onClosed.
            DebugLogger.exception(e);
            if (running) {
                UdpChannel.getHandler(channel).onClosed(channel, e.toString());
            }
        }
    }
}
