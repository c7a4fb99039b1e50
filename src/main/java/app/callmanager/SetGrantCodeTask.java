package app.callmanager;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

/**
 * Sends the OAuth grant code from the sign-in page's redirect to the configuration's access URL,
 * the "code" response type's step before the access token (SetAccessTokenTask's).
 */
public final class SetGrantCodeTask extends Task {
    public final CallManager core;
    public final String grantCode;

    public SetGrantCodeTask(CallManager manager, String grantCode) {
        core = manager;
        this.grantCode = grantCode;
    }

    @Override
    public final void run() {
        // The same guards and error 18 as the access token task.
        if (core.coreRunning && core.configuration != null && !core.deviceStopping) {
            Configuration.OauthConfig oauthConfig = core.configuration.oauthConfig;
            if (oauthConfig != null && oauthConfig.accessUrl != null && core.provisionInfo != null && core.provisionInfo.deviceToken != null) {
                core.setSessionState(10);
                CallManager.stopRegistrationModules(core);
                core.provisionModule.sendGrantCodeRequest(oauthConfig.accessUrl, core.provisionInfo.deviceToken, grantCode);
                return;
            }
            DebugLogger.debug3(2, "CM: Cannot setGrantCode invalid: config.oauthConfig=", oauthConfig == null, " provisionConfig=", core.provisionInfo == null);
            core.callback.reportError(18, "No or bad oauth config");
            return;
        }
        DebugLogger.debug5(2, "CM: Cannot setGrantCode when not running=", !core.coreRunning, ", stopping=",
                core.deviceStopping, ", or with no config=", core.configuration == null);
        core.callback.reportError(18, "setGrantCode");
    }
}
