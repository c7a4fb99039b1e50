/*
 * Delivers the result of a host-name lookup to the registration protocol, matched to the
 * connection whose socket started the lookup. A null or empty result moves the protocol to
 * DISCONNECTED if either connection is still ready; otherwise it moves to UNREGISTERED and a
 * register failure is reported. A result for the primary socket is passed on only if the host
 * still equals the primary server name. For the secondary socket, the addresses are first compared
 * with the primary's: a match swaps the two server names, makes the secondary the active
 * connection and forces a new registration.
 */
package app.callmanager;

import app.connection.ConnectionState;
import task.Task;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import protocol.SocketConnection;
import registration.RegistrationProtocol;

/**
 * Resolve task
 */
public final class AddressResolveTask extends Task {
    public final CallManager callManager;
    public final BufferedConnection socket;
    public final String host;
    /**
     * Resolved addresses for host; null or empty marks a failed lookup in run().
     */
    public final Frame[] addresses;

    public AddressResolveTask(
            final CallManager callManager,
            final BufferedConnection socket,
            final String host,
            final Frame[] addresses) {

        this.callManager = callManager;
        this.socket = socket;
        this.host = host;
        this.addresses = addresses;
    }

    @Override
    public final void run() {
        RegistrationProtocol protocolHandler = this.callManager.primaryModule;
        Frame[] frames = this.addresses;
        if (frames == null || frames.length == 0) {
            DebugLogger.debug0(2, "RP: DNS_RESOLVE.addressForHost failed");
            // When either connection is still usable, the code falls back to DISCONNECTED and
            // reports nothing. Failure code 11 goes to the listener only when neither connection
            // is ready.
            if (protocolHandler.primaryConnection.isReady(false) || protocolHandler.secondaryConnection.isReady(false)) {
                protocolHandler.setState(ConnectionState.DISCONNECTED);
                return;
            }
            protocolHandler.setState(ConnectionState.UNREGISTERED);
            ((CoreEventHandler) protocolHandler.listener).onRegisterFail(11, "address was null");
            return;
        }
        BufferedConnection primarySocket = protocolHandler.primaryConnection.socket;
        BufferedConnection socket = this.socket;
        // Sockets are compared by identity, so a lookup started on a socket that has since been
        // replaced matches neither connection and is dropped.
        if (primarySocket == socket) {
            // The server name may have changed while the lookup ran, so a result for an old name
            // is ignored.
            if (this.host.equals(protocolHandler.serverName)) {
                protocolHandler.primaryConnection.onResolved(this.host, frames);
            } else {
                DebugLogger.debug3(32, "RP: ignoring ", this.host, " != ", protocolHandler.serverName);
            }
        } else if (protocolHandler.secondaryConnection.socket != socket) {
            DebugLogger.debug2(32, "RP: drop address for host ", this.host, " to bad socket");
        } else if (this.host.equals(protocolHandler.secondaryServerName)) {
            // Does any resolved address equal the primary's address at the same position?
            SocketConnection primary = protocolHandler.primaryConnection;
            boolean addressesMatch = false;
            // Stops at the first index where both family and address bytes agree, and skips
            // indexes beyond the primary's own count. Example: frames [A,B] against primary [C,B]
            // match at index 1.
            for (int index = 0; index < frames.length && !addressesMatch; index++) {
                Frame[] known = primary.addresses;
                if (known.length > index && frames[index].family == known[index].family) {
                    // Family 0 compares 4 bytes; any other family compares 16.
                    int length = frames[index].family == 0 ? 4 : 16;
                    boolean same = true;
                    for (int offset = 0; offset < length; offset++) {
                        if (frames[index].address[offset] != primary.addresses[index].address[offset]) {
                            same = false;
                            break;
                        }
                    }
                    addressesMatch = same;
                }
            }
            if (addressesMatch) {
                DebugLogger.debug0(2, "RP: Primary and secondary IP match: " + Helpers.toHexString(frames[0].address) + ", Swap names just in case and go to degraded state. Also double check with primary.");
                String str = protocolHandler.serverName;
                protocolHandler.serverName = protocolHandler.secondaryServerName;
                protocolHandler.secondaryServerName = str;
                // The secondary never receives the duplicate addresses; re-registration starts
                // over with the swapped names.
                protocolHandler.currentState.setActiveConnection(protocolHandler.secondaryConnection);
                protocolHandler.forceReRegister();
                return;
            }
            protocolHandler.secondaryConnection.onResolved(this.host, frames);
        } else {
            DebugLogger.debug3(32, "RP: ignoring ", this.host, " != ", protocolHandler.secondaryServerName);
        }
    }
}
