/*
 * Marks the device as stopping, then either hands off to a deregistration, when forced and the
 * registration state accepts it, or resets the call manager at once.
 */
package app.callmanager;

import task.Task;

public final class ShutdownTask extends Task {
    public final CallManager callManager;

    public final boolean force;

    public ShutdownTask(CallManager callManager, boolean force) {
        this.callManager = callManager;
        this.force = force;
    }

    @Override
    public final void run() {
        this.callManager.deviceStopping = true;
        // When requestDeregister returns true, resetState is skipped here.
        if (this.force && this.callManager.primaryModule.currentState.requestDeregister()) {
            return;
        }
        CallManager.resetState(this.callManager);
    }
}
