/*
 * Manages one signaling connection. connect records the host and port and builds a fresh channel
 * from the NetworkPlatform, then either reuses cached addresses or starts an asynchronous lookup;
 * onResolved then takes a lookup result. Every state change is reported through stateCallback,
 * which must be set before connect or onResolved run. send transmits only while CONNECTED, signing
 * through the key store when signingEnabled is set, and verifySignature checks incoming packets
 * with the same store. isReady combines the connection state with a registration flag that lapses
 * at registrationExpiry.
 */
package protocol;

import app.dispatch.TaggedDispatcher;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import callback.CallbackAdapter;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.Connection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.jcommon.NetworkPlatform;
import registration.RegistrationProtocol;
import states.SocketState;
import task.TaskRunner;

public final class SocketConnection {
    public boolean registered = false;
    /**
     * Wall-clock milliseconds after which isReady clears registered.
     */
    public long registrationExpiry = 0L;
    public SocketState state = SocketState.DISCONNECTED;
    public long lastTxTime = 0;
    /**
     * -1 means no packet has been sent since connect or reset; send sets it to the time of the
     * first one.
     */
    public long pendingSince = -1;
    /**
     * Passed to the channel's setTimeout on connect, but only when it is between 1 and 255.
     */
    public int trafficClass = 0;
    public final TaskRunner dnsResolver;
    /**
     * Addresses from the last resolution. connect reuses them when allowed and clears them when
     * the host changes or a lookup starts.
     */
    public Frame[] addresses;
    public String hostname;
    public final int connectionId;
    public final TimerService clock;
    public int port;
    public final NetworkPlatform socketFactory;
    public final EcDsaKeyStore signer;
    public boolean signingEnabled = false;
    public BufferedConnection socket = null;
    public final CallbackAdapter socketListener = new CallbackAdapter(this);
    /**
     * Receives every dispatched state; connect, onResolved and disconnect(true) call it without a
     * null check.
     */
    public TaggedDispatcher stateCallback = null;

    public SocketConnection(int connectionId, TaskRunner dnsResolver, NetworkPlatform networkPlatform, TimerService clock, EcDsaKeyStore keyStore) {
        this.dnsResolver = dnsResolver;
        this.socketFactory = networkPlatform;
        this.clock = clock;
        this.signer = keyStore;
        this.connectionId = connectionId;
    }

    /**
     * Takes a lookup result for host. A non-empty result is cached and a connection attempt starts
     * on it. An empty result, or an attempt that cannot start, closes the channel and reports
     * DISCONNECTED. Each path dispatches exactly once.
     */
    public final void onResolved(String host, Frame[] resolved) {
        if (resolved.length > 0) {
            this.addresses = resolved;
            DebugLogger.debug4(32, "SC[", Integer.valueOf(this.connectionId), "]: Got address for host ", host, ". Connect.");
            this.state = SocketState.CONNECTING;
            // this.socket must still be the channel that connect created. A true result leaves the
            // state CONNECTING, reports it and returns early.
            if (this.socket.receive(this.addresses, this.port)) {
                this.stateCallback.dispatch(this.state);
                return;
            }
        } else {
            DebugLogger.debug4(32, "SC[", Integer.valueOf(this.connectionId), "]: Failed to get address for host ", host, ". Disconnect.");
        }
        SocketState disconnected = SocketState.DISCONNECTED;
        this.state = disconnected;
        Connection connection = this.socket;
        if (connection != null) {
            connection.close();
            this.socketFactory.getClass();
            this.socket = null;
        }
        this.stateCallback.dispatch(this.state);
    }

    /**
     * Forces DISCONNECTED and closes and drops any channel; the state is reported only when notify
     * is set, and reset passes false.
     */
    public final void disconnect(boolean notify) {
        SocketState disconnected = SocketState.DISCONNECTED;
        this.state = disconnected;
        Connection connection = this.socket;
        if (connection != null) {
            connection.close();
            this.socketFactory.getClass();
            this.socket = null;
        }
        if (notify) {
            this.stateCallback.dispatch(this.state);
        }
    }

    public final boolean connect(int port, boolean reuseAddresses, String host) {
        String previousHost = this.hostname;
        int id = this.connectionId;
        // A different host invalidates the cached addresses, so the reuse check below fails and a
        // lookup runs.
        if (previousHost != null && !previousHost.equals(host)) {
            DebugLogger.debug2(8, "SC[", Integer.valueOf(id), "]: Hostname changed. Clear DNS.");
            this.addresses = null;
        }
        this.hostname = host;
        this.port = port;
        SocketState disconnected = SocketState.DISCONNECTED;
        this.state = disconnected;
        // A new connection starts with no pending send time.
        this.pendingSince = -1L;
        Connection connection = this.socket;
        NetworkPlatform networkPlatform = this.socketFactory;
        // A leftover channel is closed before the new one below replaces it.
        if (connection != null) {
            DebugLogger.debug2(1, "SC[", Integer.valueOf(id), "]: Old TCP socket still around. Cleaning up");
            this.socket.close();
            networkPlatform.getClass();
        }
        this.socket = networkPlatform.newChannel();
        this.socket.setListener(this.socketListener);
        int currentTrafficClass = this.trafficClass;
        // Zero, negative values or values above 255 leave the channel's timeout untouched.
        if (currentTrafficClass > 0 && currentTrafficClass < 256) {
            this.socket.setTimeout(currentTrafficClass);
        }
        // Reuse the previously resolved addresses when allowed
        if (reuseAddresses && this.hostname != null && this.addresses != null) {
            DebugLogger.debug2(8, "SC[", Integer.valueOf(id), "]: Try connect without DNS lookup");
            this.state = SocketState.CONNECTING;
            // If the attempt on cached addresses does not start, control falls through to a fresh
            // lookup instead of giving up.
            if (this.socket.receive(this.addresses, this.port)) {
                this.stateCallback.dispatch(this.state);
                return true;
            }
        }
        // Cached addresses are discarded first, so the next addresses used are the ones onResolved
        // receives.
        this.addresses = null;
        this.state = SocketState.DNS_LOOKUP;
        DebugLogger.debug3(32, "SC[", Integer.valueOf(id), "]: Resolve hostname ", host);
        // The lookup goes through the platform of the RegistrationProtocol held as stateCallback's
        // secondary; any other type there throws ClassCastException.
        boolean lookupStarted = ((RegistrationProtocol) this.stateCallback.secondary).platform.resolveHostAsync(this.socket, host);
        // If the lookup cannot start, the new channel is closed and dropped and the state falls
        // back to DISCONNECTED.
        if (!lookupStarted) {
            this.state = disconnected;
            this.socket.close();
            networkPlatform.getClass();
            this.socket = null;
        }
        this.stateCallback.dispatch(this.state);
        // Returns true when a connection attempt or a lookup started; the state dispatched just
        // before is CONNECTING, DNS_LOOKUP or DISCONNECTED.
        return lookupStarted;
    }

    /**
     * Walks the packet's IEs from the current position until no room is left, checking each HMAC
     * or DSA signature IE with the key store and skipping all others.
     */
    public final boolean verifySignature(Packet packet) {
        int startLoc = packet.loc;
        int id = this.connectionId;
        // verified is overwritten by each signature IE found, so the last one in the packet
        // decides the result.
        boolean verified = false;
        while (true) {
            try {
                if (!packet.room()) {
                    break;
                }
                // Each IE begins with a one-byte length that counts the type byte and the body but
                // not the length byte itself.
                int length = packet.unpack8();
                if (length == 0) {
                    DebugLogger.debug2(2, "SC[", Integer.valueOf(id), "]: Invalid IE length 0");
                    // A zero length is rejected at once.
                    return false;
                }
                int type = packet.unpack8();
                int bodyLoc = packet.loc;
                // ieStart points back at the IE's length byte, and the verifiers receive that
                // offset along with the packet.
                int ieStart = bodyLoc - 2;
                if (type != 8) {
                    if (type != 12) {
                        if (type != 13) {
                            // Example: with the length byte at offset 10 and a length of 5,
                            // bodyLoc is 12, so the scan resumes at 12 + 4 = 16, just past the
                            // IE's last byte.
                            packet.loc = (length - 1) + bodyLoc;
                        } else {
                            DebugLogger.debug2(8, "SC[", Integer.valueOf(id), "]: Found DSA Sig");
                            verified = this.signer.verifyPrefixedEcDsa(packet, ieStart, packet.unpackData(16), packet.unpackData(48), packet.unpackData(48));
                        }
                    } else {
                        DebugLogger.debug2(8, "SC[", Integer.valueOf(id), "]: Found HMAC Sig");
                        verified = this.signer.verifySignalingPacket(this.connectionId, packet, ieStart, packet.unpack32(), packet.unpackData(24));
                    }
                } else {
                    // Big IE: a 16-bit length and the real type follow
                    int bigLength = packet.unpack16();
                    int bigType = packet.unpack8();
                    DebugLogger.debug3(8, "SC[", Integer.valueOf(id), "]: Skip Big IE ", Integer.valueOf(bigType));
                    // bigLength counts the big-type byte already read, so adding bigLength - 1 to
                    // the position lands just past the IE.
                    packet.loc = (bigLength - 1) + packet.loc;
                }
            } catch (IndexOutOfBoundsException e) {
                // A length that runs past the packet's end stops the scan; whatever was verified
                // by then is returned.
                DebugLogger.exception(e);
                break;
            }
        }
        // The read position is put back so later parsing starts where the caller left it.
        packet.loc = startLoc;
        if (!verified) {
            DebugLogger.debug2(2, "SC[", Integer.valueOf(id), "-" + describeSocket() + "]: Signature failed");
        }
        return verified;
    }

    /**
     * With addresses null, the next connect always runs a lookup, even when reuse is allowed.
     */
    public final void clearDns() {
        DebugLogger.debug2(8, "SC[", Integer.valueOf(this.connectionId), "]: Clear DNS");
        this.hostname = null;
        this.addresses = null;
    }

    /**
     * Clears registration and signing and forgets the pending send time, then disconnects without
     * notifying stateCallback.
     */
    public final void reset() {
        this.registered = false;
        this.signingEnabled = false;
        this.pendingSince = -1L;
        disconnect(false);
    }

    public final boolean send(Packet packet) {
        String name;
        byte[] data = packet.data;
        int messageId = data[0] & 255;
        int seq = data[1] & 255;
        String[] names = EpPacketHandler.MESSAGE_NAMES;
        // Ids 1 to 63 take their name from MESSAGE_NAMES; 0 and ids of 64 or more log as, for
        // example, MID-70.
        if (messageId <= 0 || messageId >= 64) {
            name = "MID-" + messageId;
        } else {
            name = names[messageId];
        }
        SocketState connected = SocketState.CONNECTED;
        SocketState current = this.state;
        int id = this.connectionId;
        // In any state other than CONNECTED the packet is dropped before signing, and the method
        // returns false.
        if (current != connected) {
            DebugLogger.debug9(4, "SC[", Integer.valueOf(id), "-" + describeSocket() + "]: DROP SIG ", name, "(", Integer.valueOf(messageId), ") len=", Integer.valueOf(packet.len), ", seq=", Integer.valueOf(seq));
            return false;
        }
        if (this.signingEnabled) {
            DebugLogger.debug3(8, "SC[", Integer.valueOf(id), "]: Sign packet ", Integer.valueOf(packet.pktNum));
            if (packet.signed) {
                DebugLogger.debug2(8, "SC[", Integer.valueOf(id), "]: Re-signing");
                // Drop the previous signature before signing again
                packet.len -= 30;
            }
            this.signer.packSignalingPacket(id, packet);
            packet.signed = true;
        }
        DebugLogger.debug9(4, "SC[", Integer.valueOf(id), "-" + describeSocket() + "]: TX SIG ", name, "(", Integer.valueOf(messageId), ") len=", Integer.valueOf(packet.len), ", seq=", Integer.valueOf(seq));
        long since = this.pendingSince;
        TimerService timerService = this.clock;
        // Only the first send after connect or reset sets this, because both put it back to -1.
        if (since < 0) {
            timerService.getClass();
            this.pendingSince = System.currentTimeMillis();
        }
        Connection connection = this.socket;
        // lastTxTime moves only when the channel accepts the packet; a missing channel or a failed
        // send returns false.
        if (connection != null && connection.send(packet)) {
            timerService.getClass();
            this.lastTxTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Returns the registration flag, first clearing it if registrationExpiry has passed. When
     * connectionRequired is set, it returns false while the socket is not yet connected.
     */
    public final boolean isReady(boolean connectionRequired) {
        boolean wasRegistered = this.registered;
        int id = this.connectionId;
        if (wasRegistered) {
            this.clock.getClass();
            // Example: with registrationExpiry at 5000 and the clock at 5001, registered is
            // cleared and stays false until something sets it again.
            if (System.currentTimeMillis() > this.registrationExpiry) {
                DebugLogger.debug3(2, "SC[", Integer.valueOf(id), "]: registration expired at ", Long.valueOf(this.registrationExpiry));
                this.registered = false;
            }
        }
        if (connectionRequired) {
            SocketState current = this.state;
            // Only these three states count as unconnected; CONNECTED and any other SocketState
            // pass this check.
            if (current == SocketState.DISCONNECTED || current == SocketState.DNS_LOOKUP || current == SocketState.CONNECTING) {
                DebugLogger.debug5(2, "SC[", Integer.valueOf(id), "]: connection required=", Boolean.valueOf(connectionRequired), ", state=", this.state);
                return false;
            }
        }
        DebugLogger.debug5(64, "SC[", Integer.valueOf(id), "]: isReady, connected=",
                this.state == SocketState.CONNECTED ? "Yes" : "No", ", registered=", this.registered ? "Yes" : "No");
        // Without connectionRequired, the answer is the registration flag alone.
        return this.registered;
    }

    /**
     * Formats the Frame from the channel's getInputBuffer with the platform's addressToString, or
     * gives "(unknown)" when there is no channel or no frame.
     */
    public final String describeSocket() {
        Connection connection = this.socket;
        Frame frame = connection == null ? null : connection.getInputBuffer();
        return frame != null ? this.socketFactory.addressToString(frame) : "(unknown)";
    }
}
