package autocall;

import app.audio2.ExpiryTimer;
import app.messages.TimerService;
import app.snackbar.Dispatcher;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.AutoCallTesterConfig;
import com.milalia.eptt.core.platform.DebugLogger;

/**
 * The automated call tester of the call module (app.call2.CallManager.historyRecorder): it calls
 * testerConfig's group again and again, talking burstsPerCall bursts per call. Its state runs
 * INTER_CALL (wait, then start a call), RECORD (PTT pressed), PLAY (PTT released, listening) and
 * back; each state arms expiryTimer with its timeout, and ExpiryTimer (kind 7) takes the next
 * step through stateListener, the call module's tester link (Dispatcher kind 29).
 */
public final class CallHistoryRecorder {
    public final TimerService timerService;
    public final Dispatcher stateListener;
    public final ExpiryTimer expiryTimer;
    /** The timings ActionClickListener copies from the active mode. */
    public final AutoCallTesterConfig testerConfig = new AutoCallTesterConfig();
    public AutoCallState autoCallState = AutoCallState.DISABLED;
    /** The group id the tester calls (SetGroupTask). */
    public int callTarget;
    /** Calls the tester may still start; it runs until it is stopped. */
    public int remainingCalls = Integer.MAX_VALUE;
    public int callCount;
    public int burstCount;
    public long startTime;
    public long elapsedTime;

    public CallHistoryRecorder(TimerService timerService, Dispatcher stateListener) {
        this.timerService = timerService;
        this.stateListener = stateListener;
        this.expiryTimer = new ExpiryTimer(this);
    }

    /** Moves to newState, arms the timer with that state's timeout (none when disabled) and tells the listener. */
    public final void setState(AutoCallState newState) {
        int timeout;
        switch (newState) {
            case RECORD:
                timeout = testerConfig.recordTimeout;
                break;
            case PLAY:
                timeout = testerConfig.interBurstDelay;
                break;
            case INTER_CALL:
                timeout = testerConfig.interCallTimeout;
                break;
            default:
                timeout = 0;
                break;
        }
        DebugLogger.debug6(4, "ACT", ": StateChange ", autoCallState, "->", newState, ", timeout=", timeout);
        autoCallState = newState;
        if (newState == AutoCallState.DISABLED) {
            timerService.cancelTimer(expiryTimer);
        } else {
            timerService.setTimer(expiryTimer, timeout);
        }
        stateListener.notifyAutoCallState(autoCallState);
    }
}
