/*
 * Starts the core for a provisioned device without a stored configuration, in a fixed order. It
 * first refuses when the core already runs or the event bus reports no network. It then resets the
 * core's per-run state around an empty Configuration and starts the IP modules. Finally it marks
 * the core running in session state 10 and asks the provision module for the public key at the
 * stored config URL.
 */
package coreclient;

import app.callmanager.CallManager;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

/**
 * Starts the core for a device that is provisioned but holds no configuration: the lower layers
 * start as for provisioning, and the configuration is fetched from the provisioned config URL with
 * the device token, as after a provision reply. The received configuration then starts
 * registration.
 */
public final class ProvisionRegisterTask extends Task {
    public final CallManager core;
    public final Configuration.ProvisionInfo provisionInfo;
    public final PlatformInfo platformInfo;
    public final ServiceStates serviceStates;

    public ProvisionRegisterTask(CallManager core, Configuration.ProvisionInfo provisionInfo,
                                 PlatformInfo platformInfo, ServiceStates serviceStates) {
        this.core = core;
        this.provisionInfo = provisionInfo;
        this.platformInfo = platformInfo;
        this.serviceStates = serviceStates;
    }

    @Override
    public final void run() {
        // Both refusals come before any core field is written, so a refused run leaves the running
        // core's configuration and provisioning untouched; the codes reported are the same 11 and
        // 19 RegisterTask reports.
        if (core.coreRunning) {
            DebugLogger.debug0(8, "CM: Core already running");
            core.callback.reportError(11, "Core already running");
            return;
        }
        if (!core.eventBus.isAvailable(true)) {
            DebugLogger.debug0(2, "CM: Network down");
            core.callback.reportError(19, "Network down");
            return;
        }
        core.deviceStopping = false;
        core.callback.boostThreadPriority();
        // A new, empty Configuration replaces any earlier one, and its default encoding is what
        // setSystemEncoding receives below; the real configuration is only requested at the end of
        // run().
        core.configuration = new Configuration();
        core.platformInfo = platformInfo;
        core.serviceStates = serviceStates;
        core.provisionInfo = provisionInfo;
        core.pendingSessionCount = 0;
        Helpers.setSystemEncoding(core.configuration.encoding);
        core.listClient.reset();
        CallManager.configureFeatures(core);
        // Unlike RegisterTask, no certificates are set here; when the lower layers fail to start,
        // the error is reported with code 11 and run() stops.
        if (!CallManager.startIpModules(core, false)) {
            core.callback.reportError(11, "Failed to start lower layers");
            return;
        }
        // coreRunning turns true only after the lower layers start, so after a failed start the
        // check at the top lets a later task try again.
        core.coreRunning = true;
        core.setSessionState(10);
        DebugLogger.debug1(32, "CM: Fetch config for provisioned device: ", provisionInfo);
        core.provisionModule.sendPublicKeyRequest(provisionInfo.configUrl, provisionInfo.deviceToken);
    }
}
