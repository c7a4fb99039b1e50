/*
 * Carries one deferred action and runs it when the task executes. Kind 0 ends a call instance,
 * kind 1 reports a canceled emergency group call and arms the notify timer, and any other kind
 * takes the session offline. target is cast according to kind, so it must match: a CallInstance,
 * the app.call2 CallManager, or the app.callmanager CallManager.
 */
package app.call2;

import app.callmanager.CallManager;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import registration.RegistrationProtocol;
import task.Task;

public final class LowerLayerTask extends Task {
    private static final int CALL_EVENT = 0;
    private static final int CHANNEL_NOTIFY = 1;
    private static final int LOWER_LAYER_DOWN = 2;

    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Arguments come in the order arg, kind, target, which is not the order of the fields.
     */
    public LowerLayerTask(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Builds the lower-layer-down task, with reason stored as arg.
     */
    public LowerLayerTask(CallManager cm, int reason) {
        this.kind = LOWER_LAYER_DOWN;
        this.target = cm;
        this.arg = reason;
    }

    @Override
    public final void run() {
        switch (kind) {

            // arg is passed as the end reason together with true.
            case CALL_EVENT:
                ((CallInstance) target).endCall(arg, true);
                return;

            // Notifies the listener first (the deferred emergency group call as canceled with reason
            // 0 and emergency auto retry), then records the channel and arms the notify timer for
            // 1000 ms.
            case CHANNEL_NOTIFY: {
                app.call2.CallManager module = (app.call2.CallManager) target;
                module.callListener.onGroupCallCanceled(arg, 0, true);
                module.notifiedChannel = arg;
                module.scheduler.setTimer(module.expireTimeout, 1000L);
                return;
            }

            default: {
                CallManager cm = (CallManager) target;
                DebugLogger.debug5(8, "CM: LowerLayerDown: ", SessionState.getName(cm.sessionState),
                        ": ", SessionState.getName(cm.pendingSessionState), ": ", arg);

                // States 11, 12 and 13 are the offline states set below, so a second down event
                // keeps the state that held before the first one.
                int sessionState = cm.sessionState;
                if (sessionState != 11 && sessionState != 12 && sessionState != 13) {
                    // keep the last state that was not one of the offline states
                    cm.pendingSessionState = sessionState;
                }

                RegistrationProtocol protocol = cm.primaryModule;
                DebugLogger.debug3(8, "RP: lowerLayerDown state=", protocol.currentState.getState(), ", reason=", arg);
                // Auto retry is switched off before the failure reason is recorded.
                protocol.autoRetryEnabled = false;
                // Reason 1 gives 3, reason 2 gives 4, and any other reason gives 2. For example,
                // arg 5 stores 2 in the failure report.
                int downReason = arg == 1 ? 3 : arg == 2 ? 4 : 2;
                protocol.initNetworkFailureReport();
                protocol.networkFailureReport.alpha = downReason;

                app.call2.CallManager module = cm.callModule;
                DebugLogger.debug0(8, "CMI: lowerLayerDown");

                final CallInstance[] pendingChannels;
                final CallInstance[] activeChannels;
                // Both lists are copied under the activeChannels lock and logged from the copies,
                // so logging never holds the lock.
                synchronized (module.activeChannels) {
                    pendingChannels = module.pendingChannels.toArray(new CallInstance[0]);
                    activeChannels = module.activeChannels.toArray(new CallInstance[0]);
                }

                for (CallInstance ch : pendingChannels) {
                    DebugLogger.debug2(8, "DP[", ch.framer.channelId, "]: lowerLayerDown");
                }

                for (CallInstance ch : activeChannels) {
                    DebugLogger.debug2(8, "DP[", ch.framer.channelId, "]: lowerLayerDown");
                }

                // Reason 1 (voice call) moves to session state 12, reason 2 (radio off) to 13, and
                // anything else to 11.
                if (arg == 1) {
                    DebugLogger.debug0(2, "CM: Going offline for voicecall");

                    DebugLogger.event("NETWORK_OFFLINE NETWORK=%s REASON=VOICECALL",
                            NetworkTypeNames.toName(cm.eventBus.getHostStatus()));

                    cm.setSessionState(12);

                } else if (arg == 2) {
                    DebugLogger.debug0(2, "CM: Going offline, radio turned off");

                    DebugLogger.event("NETWORK_OFFLINE NETWORK=%s REASON=RADIO_OFF",
                            NetworkTypeNames.toName(cm.eventBus.getHostStatus()));

                    cm.setSessionState(13);

                } else {
                    DebugLogger.debug0(2, "CM: Going offline");

                    DebugLogger.event("NETWORK_OFFLINE NETWORK=%s REASON=OTHER",
                            NetworkTypeNames.toName(cm.eventBus.getHostStatus()));

                    cm.setSessionState(11);
                }
                return;
            }
        }
    }
}
