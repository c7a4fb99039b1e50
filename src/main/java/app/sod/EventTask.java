/*
 * Runs one deferred event, chosen by kind, against a target whose type depends on that kind: list
 * cache observers and states, TCP and UDP connections, a data path's outgoing packet queue, or a
 * transaction processor. Status events whose socket does not match the target's current one are
 * logged and dropped, so late callbacks from a replaced socket change nothing.
 */
package app.sod;

import com.bumptech.glide.e_2;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.BufferedConnection;
import com.milalia.eptt.core.platform.DatagramConnection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.core.platform.PacketBuffer;
import com.milalia.eptt.jcommon.DualSocketTransport;
import com.milalia.eptt.jcommon.NetworkPlatform;

import app.transaction.TransactionProcessor;
import app.transaction.TransactionRequest;
import eptt.listcache.ListCache;
import eptt.listcache.ListObserver;
import protocol.SocketConnection;

import java.util.Iterator;

import states.SocketState;
import task.Task;

public final class EventTask extends Task {

	// selects which event run() delivers to target
	public final int kind;

	public final Object target;
	public final Object payload;

	public EventTask(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void run() {
		switch (kind) {
			case 4:
				ListCache lc = (ListCache) target;
				List tmpList = (List)payload;
				// Each registered observer receives the same stored list, in iteration order.
				Iterator i = lc.listeners.iterator();
				while(i.hasNext()) {
					((ListObserver) i.next()).onListStored(tmpList);
				}
				break;
			case 5:
				((ListCache) target).currentState.onFileLoaded((byte[]) payload);
				break;
			case 3:
				SocketConnection sc = (SocketConnection) target;
				// An identity comparison: a connected event from an older socket is ignored, so it
				// cannot mark the current connection as connected.
				if (sc.socket != (BufferedConnection) payload) {
					DebugLogger.debug2(8, "SC[", sc.connectionId, "]: TCP Socket mismatch. Drop status event.");
					break;
				}

				DebugLogger.debug2(8, "SC[", sc.connectionId, "-" + sc.describeSocket() + "]: TCP Socket Connected");

				sc.state = SocketState.CONNECTED;
				sc.stateCallback.dispatch(sc.state);
				break;
			case 2:
				DatagramConnection st = (DatagramConnection) payload;
				SignalingDataPath sst = (SignalingDataPath) target;
				if (st != sst.transport) {
					DebugLogger.debug2(8, "DP[", sst.channelId, "]: UDP Socket mismatch. Drop status event.");
					break;
				}
				// Only a started path reacts; it logs the remote address and ports, calls
				// onDiscard, then reports 0 to its callback.
				if (sst.started) {
					final DualSocketTransport tempTransport = (DualSocketTransport) st;
					Frame inputBuffer = tempTransport.getInputBuffer();
					DebugLogger.event("DP_CONNECTED DP_ID=%d IP=%s PORT=%d LOCAL_PORT=%d", sst.seqLimit, inputBuffer != null ? ((NetworkPlatform) sst.platform).addressToString(inputBuffer) : "(unknown)", sst.remoteSession.port, tempTransport.getState() );

					sst.onDiscard();
					sst.callback.handleError(0);
				}
				break;
			case 0:
				SignalingDataPath std = (SignalingDataPath) target;
				// Recorded packets are accepted only in states 1 and 3; in any other state the
				// state name is logged and the packet is dropped.
				if (std.state != 1 && std.state != 3) {
					DebugLogger.debug4(2, "DP[", std.channelId, "]: Wrong state(", e_2.framerStateName(std.state), ") in recordedVoiceBlob");
				} else {
					// Locks the queue itself, so the append does not interleave with other code
					// that synchronizes on it.
					synchronized(std.pendingDataPackets) {
						std.pendingDataPackets.addElement((PacketBuffer) payload);
					}
				}
				break;
			case 1:
				SignalingDataPath sd = (SignalingDataPath) target;
				if (sd.state != 1 && sd.state != 3) {
					DebugLogger.debug4(2, "DP[", sd.channelId, "]: Wrong state(", e_2.framerStateName(sd.state), ") in recordedVoiceData");
				} else {
					// A null result from readSamples queues nothing.
					PacketBuffer packet = ((SignalingDataPath)target).jitterBuffer.readSamples((short[]) payload);
					if (packet != null) {
						synchronized(((SignalingDataPath)target).pendingDataPackets) {
							((SignalingDataPath)target).pendingDataPackets.addElement(packet);
						}
					}
				}
				break;
			default:
				// Any other kind carries a response for the current transaction. Whether or not
				// one exists, the retry count returns to 0 and the backoff delay to 1000, and the
				// backoff timer is cancelled before the queue is processed again.
				TransactionProcessor tp = (TransactionProcessor) target;
				TransactionRequest current = tp.currentTransaction;
				if (current != null) {
					current.onResponse((byte[]) payload);
				} else {
					DebugLogger.debug0(2, "TP: current transaction null in DataEvent");
				}
				tp.retryCount = 0;
				DebugLogger.debug1(8, "TP", ": cancelBackoffTimer");
				tp.backoffDelay = 1000;
				tp.scheduler.cancelTimer(tp.backoffTimerTask);
				tp.processTransactions();
				break;
		}
	}
}
