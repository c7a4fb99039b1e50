package coreclient;

import app.callmanager.CallManager;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

/**
 * Starts the core with the configuration and provisioning the device stored: the configuration is
 * installed as a received user configuration is, its certificates are set, and registration
 * begins. Refused, like provisioning, while the core runs or the network is down.
 */
public final class RegisterTask extends Task {
    public final CallManager core;
    public final Configuration configuration;
    public final PlatformInfo platformInfo;
    public final ServiceStates serviceStates;
    public final Configuration.ProvisionInfo provisionInfo;

    public RegisterTask(CallManager core, Configuration configuration, PlatformInfo platformInfo,
                        ServiceStates serviceStates, Configuration.ProvisionInfo provisionInfo) {
        this.core = core;
        this.configuration = configuration;
        this.platformInfo = platformInfo;
        this.serviceStates = serviceStates;
        this.provisionInfo = provisionInfo;
    }

    @Override
    public final void run() {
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
        core.configuration = configuration;
        core.platformInfo = platformInfo;
        core.serviceStates = serviceStates;
        core.provisionInfo = provisionInfo;
        core.pendingSessionCount = 0;
        Helpers.setSystemEncoding(configuration.encoding);
        core.listClient.reset();
        CallManager.configureFeatures(core);
        // setCerts reports its own error; without certificates the core stays stopped.
        if (!CallManager.setCerts(core)) {
            CallManager.resetState(core);
            return;
        }
        core.coreRunning = true;
        DebugLogger.debug0(8, "CM: Register with stored config");
        core.stateCallback.notifyReady();
    }
}
