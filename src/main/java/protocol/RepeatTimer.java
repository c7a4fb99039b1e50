package protocol;

import app.location.LocationReporter;
import com.milalia.eptt.core.platform.PlatformTimer;
import task.Task;

/**
 * The location reporter's sample timer. The timer service holds a wake lock while a timer of this
 * name ("SampleTimer") is set. On expiry the reporter, on its own queue, sends the current fix and
 * sets the timer again.
 */
public final class RepeatTimer extends PlatformTimer {
    public final LocationReporter reporter;
    /** Set while the timer is armed; restart only re-arms an armed timer. */
    public boolean active;

    public RepeatTimer(LocationReporter reporter) {
        this.reporter = reporter;
        this.name = "SampleTimer";
    }

    @Override
    public final void expired() {
        active = false;
        reporter.executor.post(new Task() {
            @Override
            public final void run() {
                reporter.reportNow();
                reporter.restart();
            }
        });
    }
}
