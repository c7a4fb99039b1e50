package lp;

import app.audio2.ExpiryTimer;
import lists.ListProcessor;

/**
 * Supervises the list processor's LIST_SYNC state: when an answer to ListComplete is still
 * pending after SYNC_TIMEOUT_MS, the timer (ExpiryTimer kind 9) returns the processor to IDLE
 * and reports event 3 to its listener.
 */
public final class ListSupervisor {
    public static final long SYNC_TIMEOUT_MS = 30000L;
    public final ListProcessor fsm;
    public final ExpiryTimer timer = new ExpiryTimer(this);

    public ListSupervisor(ListProcessor fsm) {
        this.fsm = fsm;
    }

    public final void start() {
        fsm.timers.cancel(timer);
        fsm.timers.schedule(timer, SYNC_TIMEOUT_MS);
    }

    public final void stop() {
        fsm.timers.cancel(timer);
    }
}
