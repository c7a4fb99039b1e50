/*
 * Starts consumer provisioning from an activation code. It refuses to run while the core runs or
 * the network is down. It installs a fresh Configuration, resets the list cache, configures
 * features and starts the IP modules without registration. It then picks the provisioning URL,
 * marks the core running, sets session state 10 and queues a signed form request whose reply goes
 * to the provision module's listener.
 */
package app.callmanager;

import app.transaction.FormTransaction;
import app.transaction.TransactionRequest;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.jcommon.NetworkPlatform;
import task.Task;

import java.util.Hashtable;

public final class ProvisionTask extends Task {
    public final PlatformInfo platformInfo;
    public final String activationCode;
    public final ServiceStates serviceStates;
    public String provisionUrl;
    public String localDomain;
    public final CallManager core;

    public ProvisionTask(CallManager greeterCore, String provisionUrl, String localDomain, String activationCode, PlatformInfo platformInfo, ServiceStates serviceStates) {
        core = greeterCore;
        this.provisionUrl = provisionUrl;
        this.localDomain = localDomain;
        this.activationCode = activationCode;
        this.platformInfo = platformInfo;
        this.serviceStates = serviceStates;
    }

    @Override
    public final void run() {
        if (core.coreRunning) {
            DebugLogger.debug0(8, "CM: Core already running");
            core.callback.reportError(11, "Core already running");
            return;
        }
        final NetworkPlatform networkPlatform = core.eventBus;
        if (!networkPlatform.isAvailable(true)) {
            DebugLogger.debug0(2, "CM: Network down");
            core.callback.reportError(19, "Network down");
            return;
        }
        core.deviceStopping = false;
        core.callback.boostThreadPriority();
        // ensure we have configuration object to hold data in
        core.configuration = new Configuration();
        core.platformInfo = platformInfo;
        core.serviceStates = serviceStates;
        core.pendingSessionCount = 0;
        // The encoding is read from the newly created Configuration, so it holds that object's
        // initial value.
        Helpers.setSystemEncoding(core.configuration.encoding);
        core.listClient.reset();
        CallManager.configureFeatures(core);
        // A start failure returns before coreRunning is set, so a later run is not refused as
        // already running.
        if (!CallManager.startIpModules(core, false)) {
            core.callback.reportError(11,
                    "Failed to start lower layers"
            );
            return;
        }

        DebugLogger.debug0(8, "CM: Do consumer provisioning");

        // Activation code prefixes, compared case-insensitively, override the passed URL: "0pt"
        // picks a fixed URL, and "1lp" builds one from the local domain, using a default domain
        // when none was given; other codes keep the passed URL or fall back to a default.
        if (activationCode.toLowerCase().startsWith("0pt")) {
            provisionUrl = "https://provision-b.talkservice.example/provision/handset.php";
        } else if (activationCode.toLowerCase().startsWith("1lp")) {
            if (localDomain == null) // default domain
            {
                localDomain = "talkservice.example";
            }
            provisionUrl = "https://localprovision." + localDomain + "/provision/handset.php";
        } else if (provisionUrl == null) {
            provisionUrl = "https://provision.talkservice.example/provision/handset.php";
        }

        core.debugUploader.setUrl(provisionUrl);

        core.coreRunning = true;
        DebugLogger.event("PROVISION_ATTEMPT CODE=%s NETWORK=%s", activationCode, NetworkTypeNames.toName(networkPlatform.getHostStatus()));
        core.setSessionState(10);
        Hashtable query = new Hashtable<>(1);
        query.put("page", "configUpdateConsumer");
        Hashtable form = new Hashtable<>(2);
        form.put("ActivationCode", activationCode);
        Hashtable headers = new Hashtable<>(1);
        headers.put("ACCEPT", "application/json");
        core.provisionModule.pending = false;
        TransactionRequest request = new FormTransaction(provisionUrl, query, form, headers, core.provisionModule.listener);
        request.state = 16385;
        // The request is never retried and is signed; the page query selects the consumer
        // configuration update, and the reply is requested as JSON.
        request.retryable = false;
        request.signed = true;
        core.provisionModule.requestQueue.enqueue(request);
    }
}
