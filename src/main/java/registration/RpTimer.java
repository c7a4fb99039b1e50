/*
 * Platform timer for the registration protocol, whose kind, fixed at construction, sets both its
 * name and its expiry action. Kinds 0 and 2 forward to the current state's auto-retry and
 * re-register handlers. Kind 1 asks the idle module's listener for a location update. Any other
 * kind calls retryConnection on the current state.
 */
package registration;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformTimer;

import app.callmanager.CoreEventHandler;
import app.callmanager.GroupPresenceListener;

public final class RpTimer extends PlatformTimer {
    public final int timerKind;
    public final RegistrationProtocol owner;

    public RpTimer(RegistrationProtocol owner, int kind) {
        this.timerKind = kind;
        this.owner = owner;
        String timerName;
        switch(kind) {
            case 1:
                timerName = "RpLocUpTimer";
                break;
            case 2:
                timerName = "ReRegTimer";
                break;
            case 3:
                timerName = "RpResponseTimer";
                break;
            // Kind 0 and any unlisted kind share this name.
            default:
                timerName = "AutoRetryTimer";
        }

        this.name = timerName;
    }

    @Override
    public final void expired() {
        // Expiry is handled by whichever state is current when the timer fires, not the state that
        // armed it.
        switch(this.timerKind) {
            case 0:
                this.owner.currentState.autoRetryTimerExpired();
                break;
            case 1: {
                CoreEventHandler handler = (CoreEventHandler)this.owner.listener;
                DebugLogger.debug0(8, "CM: locationUpdateNeeded");
                IpTransactionHandler ipHandler = handler.core.idleModule;
                // Requests location updating only if a platform is set and no request is already
                // pending.
                if (ipHandler.platform != null && !ipHandler.locUpdatePending) {
                    ipHandler.locUpdatePending = true;
                    ((GroupPresenceListener)ipHandler.listener).setNeedLocationUpdating(true);
                } else {
                    DebugLogger.debug1(64, "IP: locationUpdateNeeded already ", ipHandler.locUpdatePending);
                }
                break;
            }
            case 2:
                this.owner.currentState.reRegTimerExpired();
                break;
            default:
                this.owner.currentState.retryConnection();
        }

    }
}
