/*
 * Runs when a platform timer expires. Under the registry's timers lock, it checks that this task
 * is still a key in futures. If so, it drops its id from timers and posts a TimerExpiredEvent to
 * the observer's TaskRunner; otherwise it only logs a warning.
 */
package app.messages;

import callback.CallbackAdapter;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

import task.TaskRunner;
import eventqueue.TimerExpiredEvent;

public final class TimerExpiryTask implements Runnable {

    public final TimerService registry;
    public final PlatformTimer timer;
    public long timerId;

    public TimerExpiryTask(final long id, final TimerService registry, final PlatformTimer timer) {
        this.registry = registry;
        this.timer = timer;
        this.timerId = id;
    }

    @Override
    public final void run() {
        // Holding the timers lock makes the futures check and the removal a single step against
        // any other block that locks timers.
        synchronized(registry.timers) {
            if (registry.futures.containsKey(this)) {
                Debugger.i("RU", "expiring timer " + timer.toString());
                registry.timers.remove(Long.valueOf(timerId));
                final CallbackAdapter observer = registry.observer;
                final PlatformTimer expired = timer;
                DebugLogger.debug1(8, "EQ: timerExpired: ", expired);
                ((TaskRunner) observer.target).post(new TimerExpiredEvent(expired));
            } else {
                Debugger.w("RU", "timer " + timer.toString() + " no longer in active timers");
            }
        }
    }
}
