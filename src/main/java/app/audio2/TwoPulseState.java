package app.audio2;

import app.messages.TimerService;
import com.milalia.eptt.core.platform.PlatformTimer;

/**
 * A state of the two-pulse headset button (HeadsetButtonHandler with buttonState 1): each pulse of
 * the button reaches the current state through setSpeed, with the key code. A state with a timer
 * arms it on the handler's timer service when it plays and cancels it when it stops; the timer's
 * expiry moves the handler on (ExpiryTimer kinds 0 and 1).
 */
abstract class TwoPulseState implements SoundPlayer {
    final HeadsetButtonHandler owner;
    private final String name;
    private final PlatformTimer timer;
    private final long timeoutMs;

    TwoPulseState(HeadsetButtonHandler owner, String name, PlatformTimer timer, long timeoutMs) {
        this.owner = owner;
        this.name = name;
        this.timer = timer;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public void play() {
        if (timer != null) {
            TimerService timers = owner.pendingTask;
            timers.setTimer(timer, timeoutMs);
        }
    }

    @Override
    public void stop() {
        if (timer != null) {
            TimerService timers = owner.pendingTask;
            timers.cancelTimer(timer);
        }
    }
}
