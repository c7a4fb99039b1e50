package eventqueue;

import com.milalia.eptt.core.platform.PlatformTimer;
import task.Task;

/** Posted by the timer service when a timer fires: runs the timer's expiry on the core's task runner. */
public final class TimerExpiredEvent extends Task {
    public final PlatformTimer timer;

    public TimerExpiredEvent(PlatformTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.expired();
    }

    @Override
    public String toString() {
        return "TimerExpiredEvent(" + timer + ")";
    }
}
