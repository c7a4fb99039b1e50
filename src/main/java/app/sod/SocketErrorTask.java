/*
 * Handles a deferred socket error for either a TCP socket connection or a data path's UDP
 * transport. It ignores errors from a socket that is not the target's current one.
 */
package app.sod;

import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.Connection;
import com.milalia.eptt.core.platform.DatagramConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.DualSocketTransport;

import protocol.SocketConnection;

import states.SocketState;
import task.Task;

public final class SocketErrorTask extends Task {

	// 0 = data path UDP error, otherwise TCP socket connection error
	public final int kind;

	public final Object target;
	public final Connection socket;
	public final String reason;

	public SocketErrorTask(Object target, Connection socket, String reason, int kind) {
		this.kind = kind;
		this.target = target;
		this.socket = socket;
		this.reason = reason;
	}

	@Override
	public void run() {
		switch(kind) {
			default:
				SocketConnection sc = (SocketConnection) target;
				if (sc.socket != (BufferedConnection) socket) {
					DebugLogger.debug2(8, "SC[", sc.connectionId, "]: TCP Socket mismatch. Drop error event.");
					break;
				}

				DebugLogger.debug7(1,"SC[", sc.connectionId, "-" + sc.describeSocket() + "]: TCP socket error: ", 0, ": ", reason, ", state=", sc.state);

				// Marks the connection disconnected, sets pendingSince to -1, and closes and drops
				// the socket. Any later event for the old socket then fails the identity check
				// against null and is dropped.
				sc.state = SocketState.DISCONNECTED;
				sc.pendingSince = -1;

				if (sc.socket != null) {
					sc.socket.close();
					sc.socket = null;
				}

				// Signing stays enabled only on a registered connection.
				if (!sc.registered) {
					sc.signingEnabled = false;
				}

				// Listeners hear of DISCONNECTED only after the socket is closed.
				sc.stateCallback.dispatch(sc.state);
				break;
			case 0:
				DatagramConnection st = (DatagramConnection) socket;
				SignalingDataPath sst = (SignalingDataPath) target;
				DualSocketTransport sstx = sst.transport;
				int channelId = sst.channelId;
				if (st != sstx) {
					DebugLogger.debug2(8, "DP[", channelId, "]: UDP Socket mismatch. Drop error event.");
					break;
				}

				DebugLogger.debug4(1,"DP[", channelId, "]: Socket error: ", "0: ", reason);

				// A started path flushes its transport; an unstarted one only logs.
				if (sst.started) {
					sst.flushTransport();
				}
				break;
		}
	}
}
