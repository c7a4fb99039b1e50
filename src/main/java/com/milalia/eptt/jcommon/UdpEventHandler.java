/*
 * Receives the events of both UdpChannels of one DualSocketTransport and decides which channel the
 * transport keeps. The first packet received on either channel, checked under the transport lock,
 * makes that channel the active one and flushes the other's send queue. Every packet is then
 * passed to the transport callback. The connected flag records that a channel has connected, so
 * the callback is flushed only on the first onConnected. When both channels have closed, the flag
 * decides whether the host mode is changed before the close reason goes to the callback.
 */
package com.milalia.eptt.jcommon;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;

final class UdpEventHandler
{
    final DualSocketTransport transport;
    private boolean connected;

    private UdpEventHandler(final DualSocketTransport parent)
    {
        this.transport = parent;
        this.connected = false;
    }

    /**
     * The int argument is not read; both constructors start with connected set to false.
     */
    public UdpEventHandler(final DualSocketTransport parent, final int unused)
    {
        this(parent);
    }

    public final void onConnected(final UdpChannel socket)
    {
        DebugLogger.debug4(8, "UDP[", DualSocketTransport.getId(transport), "]: Socket ", (socket == DualSocketTransport.getSocketA(transport) ? "A" : "B"), " Connected");
        // Process this event at most once.
        if ((DualSocketTransport.getCallback(transport) != null) && !connected) {
            DualSocketTransport.getCallback(transport).flush();
        }
        // Set for either channel, so a later connect of the other channel does not flush again,
        // and a final close does not change the host mode.
        connected = true;
    }

    public final void onPacket(final UdpChannel socket, final Packet packet)
    {
        DebugLogger.debug5(64, "UDP[", DualSocketTransport.getId(transport), "]: Got ", packet.len, " bytes on socket ", (socket == DualSocketTransport.getSocketA(transport) ? "A" : "B"));
        synchronized (DualSocketTransport.getLock(transport)) {
            // Only the first packet picks the active channel; after that, packets on either
            // channel skip both branches but are still forwarded below. For example, if B receives
            // first, A's queued packets are dropped.
            if ((socket == DualSocketTransport.getSocketA(transport)) && (DualSocketTransport.getActiveSocket(transport) == null)) {
                DebugLogger.debug2(8, "UDP[", DualSocketTransport.getId(transport), "]: Successful RX on socket A.");
                DualSocketTransport.setActiveSocket(transport, DualSocketTransport.getSocketA(transport));
                DualSocketTransport.getSocketB(transport).flush();
            }
            else if ((socket == DualSocketTransport.getSocketB(transport)) && (DualSocketTransport.getActiveSocket(transport) == null)) {
                DebugLogger.debug2(8, "UDP[", DualSocketTransport.getId(transport), "]: Successful RX on socket B.");
                DualSocketTransport.setActiveSocket(transport, DualSocketTransport.getSocketB(transport));
                DualSocketTransport.getSocketA(transport).flush();
            }
        }
        // Runs outside the lock for packets from both channels, including the one that chose the
        // active channel.
        if (DualSocketTransport.getCallback(transport) != null) {
            DualSocketTransport.getCallback(transport).send(packet);
        }
    }

    public final void onClosed(final UdpChannel socket, final String reason)
    {
        synchronized (DualSocketTransport.getLock(transport)) {
            if (socket == DualSocketTransport.getSocketA(transport)) {
                DualSocketTransport.setADisabled(transport);
            }
            else if (socket == DualSocketTransport.getSocketB(transport)) {
                DualSocketTransport.setBDisabled(transport);
            }

            // Each closing channel marks itself disabled, and the transport counts as closed only
            // once both are marked, so the reason reported is that of the second close.
            if (DualSocketTransport.isADisabled(transport) && DualSocketTransport.isBDisabled(transport)) {
                DebugLogger.debug2(2, "UDP[", DualSocketTransport.getId(transport), "]: Both sockets closed");
                // The host mode is changed only if neither channel ever reached onConnected.
                if (!connected) {
                    final ChannelHost host = DualSocketTransport.getParent(transport).getHost();
                    if (host != null) {
                        host.setMode(1);
                    }
                }
                if (DualSocketTransport.getCallback(transport) != null) {
                    DualSocketTransport.getCallback(transport).sendText(reason);
                }
            }
        }
    }
}
