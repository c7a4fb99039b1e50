package app.call2;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformTimer;

/**
 * The call manager's timers. Kind 0 (emergencyTimeout) starts the emergency call to
 * emergencyGroupId again, after an emergency invite failed, was cancelled or its call dropped.
 * Kind 1 (expireTimeout) is the window after a channel notify in which a call to that channel
 * alerts its users; when it ends the notified channel is forgotten.
 */
public final class EmergencyCallRestartTimer extends PlatformTimer {
    public final CallManager manager;
    public final int kind;

    public EmergencyCallRestartTimer(CallManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
        this.name = kind == 0 ? "CMI: EmergencyRestartTimer" : "CMI: ChannelNotifyTimer";
    }

    @Override
    public final void expired() {
        if (this.kind == 0) {
            int gid = this.manager.emergencyGroupId;
            // A cancelled emergency (cancelEmergencyCall) leaves the group at 0 and is not restarted.
            if (gid > 0) {
                DebugLogger.debug1(8, "CMI: restart emergency call to gid=", gid);
                this.manager.startGroupCall(gid, true);
            }
        } else {
            DebugLogger.debug1(8, "CMI: channel notify over, gid=", this.manager.notifiedChannel);
            this.manager.notifiedChannel = -1;
        }
    }
}
