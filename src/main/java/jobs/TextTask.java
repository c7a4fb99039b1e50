package jobs;

import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import protocol.SocketConnection;
import task.Task;

/**
 * A text event of a signalling socket, run on the connection's executor. Kind 1: the TCP socket
 * closed, with the reason as text; the connection drops it and reports DISCONNECTED, unless the
 * socket has already been replaced.
 */
public final class TextTask extends Task {
    public final SocketConnection connection;
    public final BufferedConnection socket;
    public final String text;
    public final int kind;

    public TextTask(SocketConnection connection, BufferedConnection socket, String text, int kind) {
        this.connection = connection;
        this.socket = socket;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Events from a socket already replaced on the connection are stale and dropped.
        if (connection.socket != socket) {
            DebugLogger.debug2(8, "SC[", connection.connectionId, "]: TCP Socket mismatch. Drop close event.");
            return;
        }
        DebugLogger.debug3(2, "SC[", connection.connectionId, "-" + connection.describeSocket() + "]: TCP Socket closed: ", text);
        connection.disconnect(true);
    }
}
