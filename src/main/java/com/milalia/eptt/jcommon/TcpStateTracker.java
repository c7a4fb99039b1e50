/*
 * Settles the outcome of a TcpSocket channel that races two connections, A and B. The first
 * connection to report success sets connected, closes the other one and flushes the channel's
 * listener. Later successes are dropped. A disconnect is reported only once the other connection
 * is already closed, and only once: the failure message goes to the listener as text. If neither
 * connection ever connected, the host is also set to mode 2. Sender and receiver threads of both
 * connections call in, so the flags change under the tracker's own lock.
 */
package com.milalia.eptt.jcommon;

import static com.milalia.eptt.core.platform.DebugLogger.debug2;
import static com.milalia.eptt.core.platform.DebugLogger.debug4;
import static com.milalia.eptt.core.platform.DebugLogger.debug5;
import static com.milalia.eptt.jcommon.TcpSocket.getContext;
import static com.milalia.eptt.jcommon.TcpSocket.getInstanceId;
import static com.milalia.eptt.jcommon.TcpSocket.getListener;
import static com.milalia.eptt.jcommon.TcpSocket.getSocketA;
import static com.milalia.eptt.jcommon.TcpSocket.getSocketB;

final class TcpStateTracker {

    final TcpSocket channel;
    /**
     * Goes from false to true once and is never reset. It holds off later successes and the mode
     * change on disconnect.
     */
    private boolean connected;
    /**
     * Goes from false to true once. After that, every later disconnect report is dropped.
     */
    private boolean disconnected;

    private TcpStateTracker(TcpSocket channel) {
        this.channel = channel;
        this.connected = false;
        this.disconnected = false;
    }

    // The extra argument is ignored.
    public TcpStateTracker(TcpSocket channel, int unused) {
        this(channel);
    }

    public void onSocketConnected(TcpConnection aSocket) {
        synchronized (this) {
            debug4(8, "TCP[", getInstanceId(channel), "]: socket ",
                    (aSocket == getSocketA(channel)) ? "A" : "B", " connected");
            if (this.connected) {
                debug2(2, "TCP[", getInstanceId(channel),
                        "]: socket already connected. Drop this one.");
                return;
            }
            this.connected = true;
        }
        // The first socket to connect wins; close the other one.
        if (aSocket == getSocketA(channel)) {
            debug2(8, "TCP[", getInstanceId(channel), "]: close socket B");
            // close clears the loser's running flags first, so the failure that its own threads
            // then hit is not reported.
            getSocketB(channel).close();
        } else if (aSocket == getSocketB(channel)) {
            debug2(8, "TCP[", getInstanceId(channel), "]: close socket A");
            getSocketA(channel).close();
        }


        // The flush runs outside the tracker lock, after the losing connection has been closed.
        getListener(channel).flush();
    }

    public void onSocketDisconnected(TcpConnection aSocket, String msg) {
        // Computed before the lock, and the reporting connection counts as closed itself. Example:
        // A fails while B is still connecting, so bIsClosed is false and nothing is reported. When
        // B fails later, A's cleared socket makes aIsClosed true and the report goes out.
        boolean aIsClosed = aSocket == getSocketA(channel) || getSocketA(channel).isClosed();
        boolean bIsClosed = aSocket == getSocketB(channel) || getSocketB(channel).isClosed();
        boolean report = false;
        synchronized (this) {
            debug5(8, "TCP[", getInstanceId(channel), "]: socket ",
                    (aSocket == getSocketA(channel)) ? "A" : "B", " disconnected. ", msg);
            if (this.disconnected) {
                debug2(2, "TCP[", getInstanceId(channel),
                        "]: socket already disconnected. Drop this one.");
                return;
            }

            // Disconnected only once the other socket is closed as well
            if ((aSocket == getSocketA(channel) && bIsClosed) ||
                    (aSocket == getSocketB(channel) && aIsClosed)) {
                this.disconnected = true;
                report = true;
            }
        }

        // Decided under the lock. The connected flag only ever goes from false to true.
        if (report) {
            if (!this.connected) {
                // Never connected: report the mode change to the host right away.
                ChannelHost host = getContext(channel).getHost();
                if (host != null) {
                    // Reached only when the channel gives up without ever connecting, and only if
                    // a host is attached.
                    host.setMode(2);
                }
            }

            // The text passed on is the message of the failure that completed the disconnect,
            // usually an exception's text from a sender or receiver.
            getListener(channel).sendText(msg);
        }
    }
}
