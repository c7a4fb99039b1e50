/*
 * Turns platform media and socket callbacks into tasks posted to the data path's owner, so the
 * work runs inside those tasks rather than in the callback itself. Frames and sample arrays become
 * EventTask kinds 0 and 1, a stop becomes a record-complete task, and a text error becomes a UDP
 * socket error task on the current transport.
 */
package app.sod;

import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.MediaListener;
import com.milalia.eptt.core.platform.MessageSink;
import com.milalia.eptt.core.platform.PacketBuffer;

import app.call2.SessionEventTask;

public final class EventForwarder implements MessageSink, MediaListener {

	public final SignalingDataPath owner;

	// selects the task posted by flush()
	public int kind;

	public EventForwarder(SignalingDataPath owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	/**
	 * Posts RecordCompleteTask kind 0, which moves the path from state 3 to 4 or from state 1 to
	 * 2.
	 */
	@Override
	public void onStop() {
		SignalingDataPath st = owner;
		st.owner.post(new RecordCompleteTask(st, 0));
	}

	@Override
	public void onError(int code, String message) {
		SignalingDataPath st = owner;
		st.owner.post(new PlayerErrorTask(st, code, message, 0));
	}

	@Override
	public void onFrame(PacketBuffer data) {
		SignalingDataPath st = owner;
		st.owner.post(new EventTask(st, 0, data));
	}

	@Override
	public void onSamples(short[] sample) {
		SignalingDataPath std = owner;
		std.owner.post(new EventTask(std, 1, sample));
	}

	@Override
	public void sendText(String error) {
		SignalingDataPath st = owner;
		st.owner.post(new SocketErrorTask(st, st.transport, error, 0));
	}

	@Override
	public void send(Packet request) {
		SignalingDataPath sst = owner;
		sst.owner.post(new SessionEventTask(sst, sst.transport, request, 1));
	}

	/**
	 * Kind 0 posts a connection check against the current transport; any other kind posts the
	 * flow-enabled task that sends queued packets in states 3 or 4.
	 */
	@Override
	public void flush() {
		switch(kind) {
			default:
				SignalingDataPath std = owner;
				std.owner.post(new RecordCompleteTask(std, 1));
				break;
			case 0:
				SignalingDataPath st = owner;
				st.owner.post(new EventTask(st, 2, st.transport));
				break;
		}
	}
}
