/*
 * Receives registration-layer callbacks for the CallManager: protocol version, registration
 * failure, socket promotion, session reset and readiness. Failures become error codes reported
 * through core.callback, usually followed by CallManager.resetState. A session reset wipes the
 * ListCache and its list files, queues fresh list loads and restarts the IP modules. Some
 * registration failures trigger a configuration refetch instead of a report.
 */
package app.callmanager;

import android.content.Context;

import app.call2.CallInstance;
import app.connection.ConnectionState;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import eptt.listcache.ListCache;
import protocol.SocketConnection;
import registration.Dispatcher;
import states.QueueState;

public final class CoreEventHandler implements Dispatcher {
  public final CallManager core;

  public CoreEventHandler(CallManager greeterCore) {
    super();
    core = greeterCore;
  }

  @Override
  public final void onProtocolVersion(int i) {
    // Versions below 12 are reported and the state is reset, yet the version is still applied to
    // the call module below.
    if (i < 12) {
      core.callback.reportError(48, "EPTT Protocol");
      CallManager.resetState(core);
    }
    app.call2.CallManager callModule = core.callModule;
    if (callModule.maxChannels != i) {
      // A version change is refused while any channel is active; the mismatch goes to the media
      // channel as a call error, and maxChannels keeps its old value.
      if (!callModule.activeChannels.isEmpty()) {
        callModule.mediaChannel.onCallError(1, "active calls not empty on set protocol version");
      } else {
        CallInstance[] callInstances;
        // The pending channels are copied under the activeChannels lock, so setProtocolVersion
        // runs on a snapshot outside it.
        synchronized (callModule.activeChannels) {
          callInstances = callModule.pendingChannels.toArray(new CallInstance[0]);
        }
        callModule.maxChannels = i;
        for (CallInstance callInstance : callInstances) {
          callInstance.setProtocolVersion(i);
        }
      }
    }
  }

  @Override
  public final void onRegisterFail(int registerError, String message) {
    // 0 stands for a missing state
    if (registerError == 0) {
      throw new NullPointerException();
    }
    int errorCode;
    // The switch runs on registerError minus one, so each case label is one below the failure
    // code: registerError 5 reaches case 4 and reports error 2.
    switch (registerError - 1) {
      case 1:
      case 5:
        if (registerError == 2) {
          errorCode = 0;
        } else {
          errorCode = 20;
        }
        if (core.sessionState == 10) {
          if (core.provisionTimer != null) {
            DebugLogger.debug0(8, "CM: cancel provision timer");
            core.timer.cancelTimer(core.provisionTimer);
            core.provisionTimer = null;
          }
          CallManager.resetState(core);
        }
        break;
      case 2:
        errorCode = 1;
        break;
      case 3:
        core.setSessionState(9);
        return;
      case 4:
        errorCode = 2;
        break;
      case 6:
      case 11:
      case 12:
      case 13:
        // Codes 7, 12, 13 and 14 first try a single configuration refetch; provisionRequested
        // blocks a second one, and an empty config URL or a stopping device goes straight to
        // reporting.
        if (!core.provisionRequested) {
          String configUrl = core.configuration.configUrl;
          if (configUrl != null && configUrl.length() > 0 && !core.deviceStopping) {
            DebugLogger.debug0(2, "CM: server certificate error. try to refetch config");
            core.provisionRequested = true;
            CallManager.stopRegistrationModules(core);
            String refetchUrl = core.configuration.configUrl;
            String deviceToken = core.provisionInfo.deviceToken;
            core.provisionModule.sendConfigUpdate(refetchUrl, deviceToken, false);
            return;
          }
        }
        // Without a refetch, code 12 reports 53, 13 reports 54, 14 reports 55 and 7 reports 31.
        if (registerError == 12) {
          errorCode = 53;
          break;
        }
        if (registerError == 13) {
          errorCode = 54;
          break;
        }
        if (registerError == 14) {
          errorCode = 55;
          break;
        }
        errorCode = 31;
        break;
      case 7:
        errorCode = 26;
        break;
      case 8:
        errorCode = 21;
        break;
      case 9:
        errorCode = 22;
        break;
      case 10:
        // Code 11 is reported as error 4 only during session state 10; otherwise it is dropped
        // silently.
        if (core.sessionState != 10) {
          return;
        }
        errorCode = 4;
        break;
      default:
        errorCode = 18;
        break;
    }

    // Every case reaches this point except three: code 4, which sets session state 9, a started
    // refetch, and code 11 outside state 10.
    DebugLogger.event("REGISTER_FAIL ERROR=%s NETWORK=%s", ErrorCode.getName(errorCode), NetworkTypeNames.toName(core.eventBus.getHostStatus()));
    core.callback.reportError(errorCode, message);
    CallManager.resetState(core);
  }

  @Override
  public final void onDisplayUpdate(SocketConnection socketConnection) {
    core.stpIdleLink.promoteSocket(socketConnection, true);
    core.stpCallLink.promoteSocket(socketConnection, true);
  }

  @Override
  public final void onSessionReset() {
    DebugLogger.debug0(8, "CM: sessionResetInd");
    CallManager.stopRegistrationModules(core);
    // Of the device token manager's transactions, only those of type 2 are kept.
    core.deviceTokenManager.retainTransactions(new int[]{2});

    // A message sync is flagged for later only when messages were allowed and the message feature
    // is on; messages are disallowed either way.
    if (core.messagesAllowed && core.messageFeature) {
      core.messageSyncNeeded = true;
    }
    core.messagesAllowed = false;
    ListCache listCache = core.listClient;
    DebugLogger.debug1(8, "LC: reset, deleteListFiles=", Boolean.valueOf(false));
    listCache.contacts = null;
    listCache.groups = null;
    listCache.adhocMemberList = null;
    listCache.loadRequests.clear();
    listCache.userLoadRequests.clear();
    listCache.memberListCache.clear();
    listCache.fetchRequests.clear();

    listCache.pendingLists.removeAllElements();

    // List files 0.txt through 510.txt are deleted one by one, and a failure on any file is
    // ignored so the rest are still tried.
    for (int i = 0; i < 511; i++) {
      String fileName = i + ".txt";
      try {
        ((Context) listCache.transport.context).deleteFile(fileName);
      } catch (Exception e) {
      }
    }
    // After clearing, load and user load requests for lists 0 and 1 are queued and processed at
    // once; then the IP modules restart, and a start failure is reported as error 18.
    listCache.changeState(0);
    listCache.addLoadRequest(0, 0);
    listCache.addUserLoadRequest(0, 0);
    listCache.addLoadRequest(1, 0);
    listCache.addUserLoadRequest(1, 0);
    listCache.process();
    if (!CallManager.startIpModules(core, true)) {
      core.callback.reportError(18, "Failed to start lower layers");
    }
  }

  /**
   * The configuration and its certificates are in place. Registration starts unless it runs
   * already (a configuration update while registered); a failure to start is reported. After
   * provisioning the lower layers run already (ProvisionTask started them without the
   * registration), so only the registration starts then.
   */
  public final void notifyReady() {
    if (core.primaryModule.currentState.getState() == ConnectionState.STOPPED
        && !(core.stpIdleLink.state != QueueState.STOPPED
            ? core.primaryModule.currentState.start(core.configuration, core.platformInfo, core.serviceStates)
            : CallManager.startIpModules(core, true))) {
      core.callback.reportError(18, "Failed to start lower layers");
    }
    // The ready state is updated even when nothing was started or the start failed.
    core.updateReadyState();
  }

  /** Asks the configuration server once more for this device's configuration after a failed update. */
  public final void retry() {
    core.provisionModule.sendConfigUpdate(core.configuration.configUrl, core.provisionInfo.deviceToken, false);
  }
}
