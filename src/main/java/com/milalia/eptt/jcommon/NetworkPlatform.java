/*
 * Links the core network layer to the Android host and the call manager. It creates TcpSocket
 * channels, reports the host's network type and device state, and posts start, stop, mode changes
 * and DNS results to the call manager's event queue through the EventForwarder listener. The host
 * and listener are set after construction. Until then the status queries return 0 and events are
 * dropped, but setKeepAwake needs a host. DNS lookups run on their own thread and come back as an
 * AddressResolveTask. TCP senders store the remote address of each socket that connects through
 * setIpBytes.
 */
package com.milalia.eptt.jcommon;

import static com.milalia.eptt.core.platform.DebugLogger.debug1;

import app.callmanager.AddressResolveTask;
import app.callmanager.CallManager;
import app.callmanager.EventForwarder;
import app.callmanager.ServiceTask;
import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.core.platform.PlatformEventListener;
import com.milalia.eptt.core.platform.NetworkPlatformApi;

import tasks.NetworkStatusListener;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the platform layer of the network stack.
 */
public final class NetworkPlatform implements NetworkPlatformApi {
    /**
     * Remote address bytes stored by a TcpSender once its socket connects. Null until the first
     * connection, and each later connection of any channel overwrites it.
     */
    private byte[] ipBytes = null;

    private ChannelHost host;
    private PlatformEventListener listener;
    private NetworkStatusListener statusListener;

    public NetworkPlatform() {
        host = null;
        listener = null;
    }

    @Override
    public BufferedConnection newChannel() {
        // The channel keeps this platform as its context. Its sender calls getHostStatus to pick
        // the connect timeout and setIpBytes once connected.
        return new TcpSocket(this);
    }

    @Override
    public int getHostStatus() {
        // With no host attached the status is 0, so a sender picks the shorter connect timeout.
        if (host != null) {
            return host.getNetworkType();
        }
        return 0;
    }

    public ChannelHost getHost() {
        return host;
    }

    @Override
    public int getHostLevel() {
        if (host != null) {
            return host.getDeviceState();
        }
        return 0;
    }

    public byte[] getIpBytes() {
        return ipBytes;
    }

    @Override
    public void notifyStart() {
        PlatformEventListener listener = this.listener;
        if (listener != null) {
            // The listener must be an EventForwarder; any other PlatformEventListener implementation
            // fails this cast with ClassCastException.
            CallManager callManager = ((EventForwarder) listener).callManager;
            // The start event is a ServiceTask with code 3 on the call manager's queue, so it runs
            // on that queue's thread and not on the caller's. notifyStop posts code 4 the same
            // way.
            callManager.eventQueue.post(new ServiceTask(callManager, 3, 0));
        }
    }

    @Override
    public void notifyStop() {
        // The DualSocketTransport registry is cleared even when no listener is set, and before the
        // stop event is posted.
        DualSocketTransport.clearRegistry();
        PlatformEventListener listener = this.listener;
        if (listener != null) {
            CallManager callManager = ((EventForwarder) listener).callManager;
            callManager.eventQueue.post(new ServiceTask(callManager, 4, 0));
        }
    }

    public void setHost(ChannelHost host) {
        this.host = host;
    }

    /**
     * The network monitor reports the data network gone (0 lost, 1 suspended by a voice call, 2
     * airplane mode): the core's forwarder takes its lower layer down with that reason.
     */
    @Override
    public void setMode(int mode) {
        PlatformEventListener listener = this.listener;
        if (listener != null) {
            ((EventForwarder) listener).onStateChanged(mode);
        }
    }

    public void setListener(PlatformEventListener listener) {
        this.listener = listener;
    }

    /** The network monitor's status, which isAvailable answers from. */
    public void setListener(NetworkStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Whether the data network is up, as the network monitor last found it; forceTest has the
     * connectivity service asked again first. False until a monitor is attached.
     */
    public boolean isAvailable(boolean forceTest) {
        NetworkStatusListener status = this.statusListener;
        return status != null && status.isConnected(forceTest);
    }

    public HttpClient createInfo() {
        return new HttpClient(this);
    }

    @Override
    public boolean setKeepAwake(boolean keepAwake) {
        // No null check here, unlike the status getters: calling this before setHost throws
        // NullPointerException.
        return host.setKeepAwake(keepAwake);
    }

    @Override
    public boolean resolveHostAsync(BufferedConnection requester, String dnsName) {
        // Without a listener the result would have nowhere to go, so the request is refused and no
        // thread is started.
        if (listener == null) {
            return false;
        }

        // Each request gets its own thread because InetAddress.getAllByName blocks until the
        // lookup ends.
        new Thread(() -> resolveHost(dnsName, requester)).start();

        return true;
    }

    private void resolveHost(String host, BufferedConnection requester) {
        // Capacity 2 because the loop below keeps at most one address of each family.
        List<InetAddress> addrs = new ArrayList<>(2);
        String error = "Unknown";
        try {
            InetAddress[] tmp = InetAddress.getAllByName(host);
            if (tmp != null) {
                boolean gotIPv6 = false;
                boolean gotIPv4 = false;
                // Keep at most one IPv4 and one IPv6 address
                for (InetAddress addr : tmp) {
                    debug1(8, "RN: IP Address: ", addr.getHostAddress());

                    // The first address of each family wins, in the resolver's order. Example:
                    // [v6a, v4a, v4b] gives [v6a, v4a].
                    if (!gotIPv4 && addr instanceof Inet4Address) {
                        gotIPv4 = true;
                        addrs.add(addr);
                    }

                    if (!gotIPv6 && addr instanceof Inet6Address) {
                        gotIPv6 = true;
                        addrs.add(addr);
                    }
                }
            }
        } catch (Exception e) {
            // If getAllByName throws, addrs stays empty and the exception text replaces "Unknown"
            // in the failure log.
            error = e.toString();
        }

        final Frame[] frames;
        if (addrs.size() == 0) {
            debug1(2, "RN: Failed to resolve hostname, err=", error);
            // A null frame array is how a failed lookup reaches the AddressResolveTask.
            frames = null;
        } else {
            frames = new Frame[addrs.size()];
            for (int i = 0; i < addrs.size(); i++) {
                InetAddress addr = addrs.get(i);
                // Family 1 marks IPv6 and 0 marks IPv4, the same coding TcpConnection uses for
                // socket addresses.
                int family = (addr instanceof Inet6Address) ? 1 : 0;
                frames[i] = new Frame();
                frames[i].family = family;
                frames[i].address = addr.getAddress();
            }
        }

        // The listener is read again after the blocking lookup. If it was cleared meanwhile, the
        // result is dropped.
        PlatformEventListener listener = this.listener;
        if (listener != null) {
            CallManager callManager = ((EventForwarder) listener).callManager;
            callManager.eventQueue.post(new AddressResolveTask(callManager, requester, host, frames));
        }
    }

    public String addressToString(Frame address) {
        String addrStr = null;
        InetAddress addr;
        try {
            // getByAddress accepts only 4- or 16-byte arrays. Any other length throws
            // UnknownHostException, and the method then returns "(unknown)".
            addr = address.address != null ? InetAddress.getByAddress(address.address) : null;
        } catch (UnknownHostException uhe) {
            debug1(1, "RN: Failed to get host address: ", uhe.toString());
            addr = null;
        }

        if (addr != null) {
            addrStr = addr.getHostAddress();
        }

        // Never returns null. A null address array, a bad length or a failed lookup all give
        // "(unknown)".
        return (addrStr == null) ? "(unknown)" : addrStr;
    }

    public void setIpBytes(byte[] ipBytes) {
        this.ipBytes = ipBytes;
    }
}
