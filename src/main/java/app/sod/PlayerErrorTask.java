/*
 * Delivers a deferred error, after logging it, either to a data path (kind 0) or to a list cache's
 * current state (any other kind).
 */
package app.sod;

import com.bumptech.glide.e_2;
import com.milalia.eptt.core.platform.DebugLogger;

import eptt.listcache.ListCache;
import task.Task;

public final class PlayerErrorTask extends Task {

	public final Object target;
	// 0 = data path media error, otherwise list cache database error
	public final int kind;

	public final int code;
	public final String message;

	public PlayerErrorTask(Object target, int code, String message, int kind) {
		this.kind = kind;
		this.target = target;
		this.code = code;
		this.message = message;
	}

	@Override
	public void run() {
		int c = code;
		String s = message;
		Object t = target;

		switch (kind) {
			default:
				ListCache lc = (ListCache) target;
				DebugLogger.debug3(8, "LC: State(", lc.currentState.getStateName(), "): dbError: ", code);
				lc.currentState.onDbError(code, message);
				break;
			case 0:
				// Code 0 is only logged; codes other than 0, 1 and 2 do nothing.
				if (c == 0) {
					DebugLogger.debug3(1, "DP[", ((SignalingDataPath)t).channelId, "]: Player stopped error: ", s);
				} else if (c == 2) {
					// A stopped recorder ends recording: states 1 and 3 fall back to 0, then the
					// callback gets error 4 and has its error flag set.
					SignalingDataPath st = (SignalingDataPath)t;
					DebugLogger.debug5(1, "DP[", st.channelId, "]: Recorder stopped error: ", e_2.framerStateName(st.state), ": ", message);

					if (st.state == 1 || st.state == 3) {
						st.setState(0);
					}

					st.callback.handleError(4);
					st.callback.setError(true);
				} else if (c == 1) {
					// On underflow, states 3 and 4 push queued packets out; in any other state the
					// callback gets error 1.
					SignalingDataPath std = (SignalingDataPath) t;
					DebugLogger.debug2(2, "DP[", std.channelId, "]: Player Underflow");
					if (std.state == 3 || std.state == 4) {
						std.sendDataPackets();
					} else {
						std.callback.handleError(1);
					}
				}
				break;
		}
	}
}
