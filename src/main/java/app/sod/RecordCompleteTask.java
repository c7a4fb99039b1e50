/*
 * Applies a deferred record-complete or flow-enabled event to a data path; state 1 and any unknown
 * value take the flow path.
 */
package app.sod;

import com.bumptech.glide.e_2;
import com.milalia.eptt.core.platform.DebugLogger;

import task.Task;

public final class RecordCompleteTask extends Task {
	public final SignalingDataPath owner;
	// 0 = record complete, otherwise flow enabled
	public int state;

	public RecordCompleteTask(SignalingDataPath owner, int state) {
		this.state = state;
		this.owner = owner;
	}

	@Override
	public void run() {
		SignalingDataPath o = owner;
		switch (state) {

			default:
			case 1:
				// Queued packets are sent only in states 3 and 4.
				if (o.state == 3 || o.state == 4) {
					o.sendDataPackets();
				} else {
					DebugLogger.debug2(8, "DP[", o.channelId, "]: flow disabled");
				}
				break;
			case 0:
				DebugLogger.debug3(8, "DP[", o.channelId, "]: recordComplete in state ", e_2.framerStateName(o.state));
				// Recording done moves state 3 to 4 and state 1 to 2; any other state is logged as
				// bad.
				if (o.state == 3) {
					o.setState(4);
				} else if (o.state == 1) {
					o.setState(2);
				} else {
					DebugLogger.debug4(2, "DP[", o.channelId, "]: Bad state(", e_2.framerStateName(o.state), ") in recordComplete");
				}
				break;
		}
	}
}
