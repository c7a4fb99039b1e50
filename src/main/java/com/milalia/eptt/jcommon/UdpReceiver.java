/*
 * Runs the receive loop for one UdpChannel on its own thread, which the sender starts once the
 * socket is connected. Each datagram is read into a fresh Packet and handed to the channel's event
 * handler. Read timeouts are ignored. Any other failure is reported once through onClosed and ends
 * the loop. stop only clears the running flag, so the loop ends after the current blocking receive
 * returns or fails.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;

final class UdpReceiver implements Runnable
{
    private final Thread thread;
    final UdpChannel channel;
    private boolean running;

    public UdpReceiver(final UdpChannel parent, final String label)
    {
        this.channel = parent;
        // True from construction so the loop runs once started; stop or a read failure clears it.
        this.running = true;
        thread = new Thread(this, "UdpRx-" + label + DualSocketTransport.getId(parent.transport));
    }

    public static Thread getThread(final UdpReceiver receiver)
    {
        return receiver.thread;
    }

    public final void start()
    {
        thread.setPriority(UdpChannel.getPriority(channel));
        thread.start();
    }

    public final void stop()
    {
        DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Receiver.stop");
        running = false;
    }

    @Override
    public final void run()
    {
        // Wake the sender waiting for this thread to start
        synchronized (thread) {
            // The sender waits on this same thread object until the thread is alive, and this
            // notify wakes it if it is waiting.
            thread.notifyAll();
        }

        while (running) {
            try {
                // A new Packet on each pass keeps the buffer handed to onPacket from being
                // overwritten by the next read.
                final Packet packet = new Packet();
                final DatagramPacket receivedPacket = new DatagramPacket(packet.data, Packet.MAX_SIZE);
                if (UdpChannel.getSocket(channel) != null) {
                    UdpChannel.getSocket(channel).receive(receivedPacket);
                    // A datagram fills at most Packet.MAX_SIZE bytes; getLength gives the number
                    // of bytes actually read.
                    packet.len = receivedPacket.getLength();
                    DebugLogger.debug5(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Got ", packet.len, " byte packet");
                    UdpChannel.getHandler(channel).onPacket(channel, packet);
                }
            }
            catch (final InterruptedIOException e) {
                // InterruptedIOException covers socket read timeouts, so the loop just tries
                // again.
                DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Timeout");
            }
            catch (final Exception e) {
                // Assume if we get here, connection is broken.
                DebugLogger.debug3(2, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Socket Read Failure");
                // If close has already called stop, the exception from the closed socket is
                // expected and is not passed to the handler.
                if (running) {
                    UdpChannel.getHandler(channel).onClosed(channel, String.valueOf(e));
                }
                running = false;
            }
        }
        DebugLogger.debug3(8, "UDP[", UdpChannel.getLabel(channel), DualSocketTransport.getId(channel.transport), "]: Exiting UDP receiver thread");
    }
}
