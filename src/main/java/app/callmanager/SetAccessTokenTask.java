/*
 * Hands an OAuth access token to the provision module for the running core. It needs a running
 * core that is not stopping, with a configuration, an OAuth config URL and a device token. It then
 * sets session state 10, stops registration and sends the token request. Any missing piece is
 * reported as error 18.
 */
package app.callmanager;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

import java.util.Hashtable;

public final class SetAccessTokenTask extends Task {
    public final Hashtable headers;
    public final Hashtable params;
    public final String accessToken;
    public final CallManager core;

    public SetAccessTokenTask(CallManager manager, String accessToken) {
        core = manager;
        this.accessToken = accessToken;
        // Headers and params are always null, so null is passed for both.
        this.headers = null;
        this.params = null;
    }

    @Override
    public final void run() {
        if (core.coreRunning && core.configuration != null && !core.deviceStopping) {
            Configuration.OauthConfig oauthConfig = core.configuration.oauthConfig;
            if (oauthConfig != null && oauthConfig.configUrl != null && core.provisionInfo != null && core.provisionInfo.deviceToken != null) {
                core.setSessionState(10);
                CallManager.stopRegistrationModules(core);
                core.provisionModule.sendAccessTokenRequest(core.configuration.oauthConfig.configUrl, core.provisionInfo.deviceToken, accessToken, this.headers, this.params);
                return;
            }
            // The log shows which of the OAuth config and the provision info is missing.
            DebugLogger.debug3(2, "CM: Cannot setAccessToken invalid: config.oauthConfig=", oauthConfig == null, " provisionConfig=", core.provisionInfo == null);
            core.callback.reportError(18, "No or bad oauth config");
            return;
        }
        DebugLogger.debug5(2, "CM: Cannot setAccessToken when not running=", !core.coreRunning, ", stopping=",
                core.deviceStopping, ", or with no config=", core.configuration == null);
        core.callback.reportError(18, "setAccessToken");
    }
}
