/*
 * Turns config-update failures into error codes, reports them to the host, and decides between
 * retrying and resetting the call manager. A regular error is counted in pendingSessionCount and
 * retried through stateCallback while the stored configuration is valid and fewer than three
 * failures have occurred. Otherwise, or in session state 10, the error is reported and the state
 * is reset. A web service error is always reported and followed by a reset.
 */
package app.callmanager;

import callback.ConfigUpdateCallback;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkTypeNames;

public final class ConfigUpdateErrorHandler implements ConfigUpdateCallback {

    public final CallManager callManager;

    public ConfigUpdateErrorHandler(CallManager callManager) {
        this.callManager = callManager;
    }

    @Override
    public final void onConfigUpdateError(int i, String str) {
        int i2;
        int state = this.callManager.sessionState;
        if (i == 6) {
            if (state == 0) {
                DebugLogger.debug0(8, "CM: ConfigUpdaterError: transaction canceled in stopped state. Ignore.");
                return;
            }
            i2 = 52;
        } else if (i == 8) {
            i2 = 9;
        } else if (i == 3) {
            i2 = 50;
        } else if (i == 7) {
            i2 = 51;
        } else {
            i2 = i != 2 ? 59 : 52;
        }
        DebugLogger.debug5(8, "CM: ConfigUpdateError: ", i, " -> ", i2, ": ", str);
        // The counter rises before the retry check, so the first and second failures retry and the
        // third (count 3) stops retrying.
        this.callManager.pendingSessionCount++;
        DebugLogger.event("CONFIG_UPDATE ERROR=%s COUNT=%d NETWORK=%s", ErrorCode.getName(i2), this.callManager.pendingSessionCount, NetworkTypeNames.toName(this.callManager.eventBus.getHostStatus()));
        // In session state 10 there is no retry, and the session state is not changed before the
        // reset.
        if (state == 10) {
            ((ManagerCallbacks) this.callManager.callback).reportError(i2, str);
            CallManager.resetState(this.callManager);
            return;
        }
        Configuration configuration = this.callManager.configuration;
        if (configuration != null && configuration.isValid(true) && this.callManager.pendingSessionCount < 3) {
            this.callManager.stateCallback.retry();
            return;
        }
        // Session state 1 is set before reporting, unlike the state-10 path.
        this.callManager.setSessionState(1);
        ((ManagerCallbacks) this.callManager.callback).reportError(i2, str);
        CallManager.resetState(this.callManager);
    }

    @Override
    public final void onConfigUpdateWsError(int errorType, String detail) {
        int errorCode;
        this.callManager.setSessionState(1);
        // errorType 0 to 8 map to codes 38 to 46, 9 maps to 57, and anything else maps to 59.
        if (errorType == 0) {
            errorCode = 38;
        } else if (errorType == 1) {
            errorCode = 39;
        } else if (errorType == 2) {
            errorCode = 40;
        } else if (errorType == 3) {
            errorCode = 41;
        } else if (errorType == 4) {
            errorCode = 42;
        } else if (errorType == 5) {
            errorCode = 43;
        } else if (errorType == 6) {
            errorCode = 44;
        } else if (errorType == 7) {
            errorCode = 45;
        } else if (errorType == 8) {
            errorCode = 46;
        } else if (errorType == 9) {
            errorCode = 57;
        } else {
            errorCode = 59;
        }
        DebugLogger.debug5(2, "CM: ConfigUpdateWsError: ", errorType, " -> ", errorCode, ": ", detail);
        // The count is logged before it is incremented, so the logged value is the number of
        // earlier failures.
        DebugLogger.event("CONFIG_UPDATE ERROR=%s COUNT=%d NETWORK=%s", ErrorCode.getName(errorCode), this.callManager.pendingSessionCount, NetworkTypeNames.toName(this.callManager.eventBus.getHostStatus()));
        this.callManager.pendingSessionCount = this.callManager.pendingSessionCount + 1;

        ((ManagerCallbacks) this.callManager.callback).reportError(errorCode, detail);
        CallManager.resetState(this.callManager);
    }
}
