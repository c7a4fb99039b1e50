/*
 * Task that switches the auto call tester held by a CallManager's history recorder on or off. Mode
 * 0 forces the recorder's state to DISABLED. Any other mode starts a run only when the recorder is
 * disabled and has calls left: it moves the state to INTER_CALL, arms the recorder's expiry timer
 * with the configured startup delay and tells the state listener.
 */
package app.call2;

import app.audio2.ExpiryTimer;
import app.messages.TimerService;
import autocall.CallHistoryRecorder;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

/**
 * Stops the auto call tester in mode 0; in any other mode starts it when it is disabled
 * and calls remain.
 */
public final class AutoCallRunnable extends Task {
    public final CallManager tester;
    public final int mode;

    public AutoCallRunnable(CallManager callTester, int mode) {
        this.mode = mode;
        this.tester = callTester;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CallManager callTester = this.tester;
        switch (mode) {
            case 0: {
                CallHistoryRecorder historyRecorder = callTester.historyRecorder;
                DebugLogger.debug1(8, "ACT", " Stop AutoCallTester");
                historyRecorder.setState(AutoCallState.DISABLED);
                break;

            }
            default: {
                CallHistoryRecorder historyRecorder = callTester.historyRecorder;
                AutoCallState originalState = historyRecorder.autoCallState;
                // In any other state, or with zero remaining calls, this is a no-op, so running it
                // while a test is active does not restart it.
                if (originalState == AutoCallState.DISABLED && historyRecorder.remainingCalls > 0) {
                    // Elapsed time restarts from zero for the new run.
                    historyRecorder.elapsedTime = 0;

                    AutoCallState newState = AutoCallState.INTER_CALL;
                    int timeoutDelay = historyRecorder.testerConfig.startupDelay;

                    DebugLogger.debug6(4, "ACT", ": StateChange ", originalState, "->", newState, ", timeout=", timeoutDelay);

                    historyRecorder.autoCallState = newState;
                    TimerService timerService = historyRecorder.timerService;
                    ExpiryTimer timer = historyRecorder.expiryTimer;

                    if (newState == AutoCallState.DISABLED) {
                        timerService.cancelTimer(timer);
                    } else {
                        timerService.setTimer(timer, timeoutDelay);
                    }
                    // The listener is told after the state field and the timer are updated, so it
                    // reads the new state.
                    historyRecorder.stateListener.notifyAutoCallState(historyRecorder.autoCallState);
                }
                break;
            }
        }
    }
}
