/*
 * Delayed task that removes a message from the external display of its ExtDisplayNotifier. Action
 * 0 removes display message 2 without conditions. Any other action removes display message 1, but
 * only if no call is active when the task runs, so a call that is still active keeps its display.
 */
package app.notification;

import com.milalia.eptt.jcommon.Debugger;
import logging.Logger2;

public final class NotificationCanceller implements Runnable {
    public final int action;
    public final ExtDisplayNotifier owner;

    public NotificationCanceller(ExtDisplayNotifier owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        final ExtDisplayNotifier notifier = this.owner;
        switch (action) {
            case 0:
                Debugger.i("SFS", "Cancel new message notification");
                ExtDisplayNotifier.cancelNotification(notifier, 2);
                return;
            default:
                Logger2.appendBooleanAndLog(new StringBuilder("Cancel End PTT call notification, incall="), notifier.inCall, "SFS");
                if (!notifier.inCall) {
                    ExtDisplayNotifier.cancelNotification(notifier, 1);
                }
        }
    }
}
