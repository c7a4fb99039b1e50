/*
 * Task that runs a registration timer's expiry action right away. It first cancels the matching
 * armed timer so that timer cannot fire a second time, then calls the current state's handler.
 * Kind 0 runs auto retry; every other kind runs re-registration.
 */
package registration;

import task.Task;

public final class TimerExpiryAction extends Task {
    public int kind;
    public final RegistrationProtocol owner;

    public TimerExpiryAction(RegistrationProtocol owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RegistrationProtocol rp = this.owner;
        switch(this.kind) {
            case 0:
                rp.scheduler.cancelTimer(rp.autoRetryTimer);
                rp.currentState.autoRetryTimerExpired();
                break;
            default:
                rp.scheduler.cancelTimer(rp.reRegisterTimer);
                rp.currentState.reRegTimerExpired();
        }

    }

    // Kinds other than 1 fall back to the auto-retry action; the last argument is ignored
    public TimerExpiryAction(RegistrationProtocol owner, int kind, int variant) {
        this(owner, kind == 1 ? 1 : 0);
    }
}
