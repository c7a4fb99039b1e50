/*
 * A PlatformTimer whose expiry action depends on timerType: type 0 fires the call manager's
 * emergency press action, and every other type stops emergency recording through the manager's
 * audio controller.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

public final class EmergencyTimer extends PlatformTimer {
    public final EmergencyCallManager callManager;
    public int timerType;

    public EmergencyTimer(EmergencyCallManager ccm) {
        super();
        // The one-argument constructor defaults to type 1, which takes the record-timer branch.
        this.timerType = 1;
        this.callManager = ccm;
    }

    public EmergencyTimer(final EmergencyCallManager ccm, final int type) {
        super();
        this.timerType = type;
        this.callManager = ccm;
    }

    @Override
    public void expired() {
        switch (timerType) {
            case 0:  // emergencyCallPressTimer
                Debugger.i("ESCCallMan", "emergencyCallPressTimeout: active=" + callManager.isEmergencyActive());
                callManager.onEmergencyActionFired();
                break;

            default:  // emergencyRecordTimer
                Debugger.i("ESCCallMan", "emergency record timer expired");
                callManager.audioController.stopEmergencyRecord();
                break;
        }
    }
}
