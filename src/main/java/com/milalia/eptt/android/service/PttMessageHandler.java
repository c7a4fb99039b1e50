/*
 * Runs PTT press (1) and release (2) messages for the call whose index is stored in the PttState.
 * A release notifies the controller and other apps, then releases the floor if it is held,
 * requested, or in floor state 1, 2 or 5. A press requests the floor, answering a ringing incoming
 * alert call first. If the press is enabled, no phone call is active and the package is not
 * suspended, it then hands the press to the controller. With push-to-ready and an unregistered
 * core, a nonzero satellite state starts an idle ping, and states 1 and 2 start satellite priming
 * in place of the press.
 */
package com.milalia.eptt.android.service;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import app.audio.VoiceAudioController;
import app.inputmethod.MultiCallback;
import app.call2.CallEventTask;
import app.call2.CallInstance;
import logging.LogHelper;
import primer.SatellitePrimer;
import app.audio2.ExpiryTimer;
import app.audio2.PrimingThread;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.platform.Connection;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.Frame;
import com.milalia.eptt.jcommon.Debugger;

public final class PttMessageHandler implements Handler.Callback {

    public final PttState stateMachine;

    public PttMessageHandler(PttState stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        PttState m = stateMachine;
        com.bumptech.glide.c_2.b(new StringBuilder("handleMessage "), msg.what, "PTTBSM");
        int i = msg.what;
        EmergencyCallManager callManager = m.callManager;
        // 1 = PTT press, 2 = PTT release
        if (i != 1) {
            // Returning false for any other code lets the Handler process the message itself;
            // codes 1 and 2 always return true.
            if (i != 2) {
                return false;
            }
            DebugLogger.event("PTT_RELEASE");
            PttService pttService = m.service;
            // From Android P a suspended package skips the release notifications, but the floor
            // release below still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && pttService.context.getPackageManager().isPackageSuspended()) {
                Debugger.w("ESCMan", "PTT released: Ignored suspended");
            } else {
                Debugger.i("ESCMan", "PTT released");
                ManagerCallbacks moController = pttService.messageQueue;
                // Tells the controller, through its own handler, that the key was released (code
                // 5).
                moController.handler.post(new ServiceStateRunnable(moController, 5));
                ESChatService coreService = pttService.coreService;
                if (coreService != null) {
                    coreService.serviceHelper.sendBroadcastIntent(null, "com.milalia.eptt.android.PTT_RELEASE");
                }
            }
            EmergencyCall call = callManager.findCallByIndex(m.selectedCallIndex);
            // Without a selected call the floor state counts as 0, so only floorHeld or requesting
            // can trigger a release.
            int callPriority = call != null ? call.getPriority() : 0;
            // Floor states 2 (granted) and 5 (queued) need a release. For example, state 3
            // (someone else talks) with no request and no floor held sends nothing.
            if (!m.floorHeld && !m.requesting && callPriority != 1 && callPriority != 5 && callPriority != 2) {
                Debugger.i("PTTBSM", "FloorReleaser already in desired state");
            } else {
                com.bumptech.glide.c_2.b(new StringBuilder("Releasing Floor for call="), m.selectedCallIndex, "PTTBSM");
                // The request flag is cleared even when there is no call to send the release to.
                m.requesting = false;
                if (call != null) {
                    CallInstance instance = (CallInstance) call.call;
                    // Kind 1 is the same floor release task that EmergencyCall.release posts.
                    CallEventTask task = new CallEventTask(instance, 1);
                    instance.taskRunner.post(task);
                }
            }
        } else {
            EmergencyCall call = callManager.findCallByIndex(m.selectedCallIndex);
            Debugger.i("PTTBSM", "doPress, doCallback=" + m.enabled + ", hasFloor=" + m.floorHeld + ", selectedCallIndex=" + m.selectedCallIndex + ", call=" + call);
            DebugLogger.event("PTT_PRESS");

            // A press while the floor is already held, or with no selected call, sends no request
            // but still reaches the service path below.
            if (!m.floorHeld && call != null) {
                com.bumptech.glide.c_2.b(new StringBuilder("Requesting Floor for call="), m.selectedCallIndex, "PTTBSM");
                m.requesting = true;
                Debugger.i("PTTBSM", "state=" + call.getStatus() + ", mo=" + call.isMobileOriginated() + ", type=" + call.getCallType());
                // Status 2 (ringing) with type 1 (alert) and not mobile-originated is an incoming
                // alert. The endless alert stops and the answer task (kind 0) is posted to the
                // call's task runner before transmit posts its own task.
                if (call.getStatus() == 2 && !call.isMobileOriginated() && call.getCallType() == 1) {
                    Debugger.i("PTTBSM", "Answer alert call");
                    call.manager.audioController.startEndlessAlert(false, false);
                    CallInstance instance = (CallInstance) call.call;
                    CallEventTask task = new CallEventTask(instance, 0);
                    instance.taskRunner.post(task);
                }
                call.transmit();
            } else {
                LogHelper.appendAndLog(new StringBuilder().append("FloorRequester already in desired state or no call, hasFloor=").append(m.floorHeld).append( ", requestingFloor=").append(m.requesting).append(", call==null?"), call == null ? "Yes" : "No", "PTTBSM");
            }
            if (m.enabled) {
                // Captured after the request above, so PttPressTask learns whether a floor request
                // was just started.
                boolean requesting = m.requesting;
                PttService pttService = m.service;
                boolean packageSuspended;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageSuspended = pttService.context.getPackageManager().isPackageSuspended();
                } else {
                    packageSuspended = false;
                }
                // A nonzero phone call state, meaning the handset is in a circuit-switched call,
                // drops the press for the service.
                if (pttService.networkMonitor.getPhoneCallState() == 0 && !packageSuspended) {
                    Debugger.i("ESCMan", "PTT pressed");
                    ManagerCallbacks moController = pttService.messageQueue;
                    PttService controllerService = moController.manager;
                    boolean ready = controllerService.isCoreRegistered();
                    Configuration configuration = controllerService.getConfiguration();
                    Debugger.i("MO", "PushToReady?".concat(configuration == null || !configuration.enablePushToReady.use ? "No" : "Yes"));
                    // Breaking out of this block skips only the PttPressTask. The key listener and
                    // the PTT_PRESS broadcast below still run, and the method still returns true.
                    pushToReady: {
                        if (!ready && configuration != null && configuration.enablePushToReady.use) {
                            int satelliteState = com.google.gson.internal.bind.a_2.satelliteState();
                            com.bumptech.glide.e_2.b(satelliteState, "SatelliteState=", "MO");
                            if (satelliteState != 0) {
                                // lastUpdateMillis holds the idle ping deadline, so the ping is
                                // active while now is before it.
                                boolean idlePingActive = System.currentTimeMillis() < controllerService.networkMonitor.lastUpdateMillis;
                                if (!idlePingActive) {
                                    PhoneNetworkMonitor pingManager = controllerService.networkMonitor;
                                    Configuration pingConfig = pingManager.service.getConfiguration();
                                    long idlePingTimeout;
                                    if (pingConfig != null) {
                                        idlePingTimeout = pingConfig.idlePingTimeout.use;
                                    } else {
                                        idlePingTimeout = 0L;
                                    }
                                    ExpiryTimer idlePingTimer = pingManager.callbackHandler;
                                    // A missing config or a timeout of 0 or less clears the
                                    // deadline and cancels the timer. Otherwise a 30 second
                                    // timeout, for example, sets the deadline to now plus 30000 ms
                                    // and fires the timer's expired().
                                    if (idlePingTimeout <= 0L) {
                                        pingManager.lastUpdateMillis = 0L;
                                        pingManager.settings.cancelTimer(idlePingTimer);
                                    } else {
                                        DebugLogger.debug2(8, "SNM: startIdlePing for ", idlePingTimeout, " seconds.");
                                        pingManager.lastUpdateMillis = idlePingTimeout * 1000L + System.currentTimeMillis();
                                        idlePingTimer.expired();
                                    }
                                }
                                // Satellite states 1 and 2 drop this press; any other nonzero
                                // state falls through and still posts it.
                                if (satelliteState == 1 || satelliteState == 2) {
                                    Debugger.i("MO", "Need to prime satellite channel. Drop PTT press for now.");
                                    PhoneNetworkMonitor primeManager = controllerService.networkMonitor;
                                    PttService managerService = primeManager.service;
                                    Configuration primeConfig = managerService.getConfiguration();
                                    if (primeConfig != null) {
                                        // Priming needs the primary connection's input buffer as
                                        // its endpoint; without a socket, no priming starts, but
                                        // the press is still dropped.
                                        Connection connection = managerService.coreClient.primaryModule.primaryConnection.socket;
                                        Frame endpoint;
                                        if (connection == null) {
                                            endpoint = null;
                                        } else {
                                            endpoint = connection.getInputBuffer();
                                        }
                                        if (endpoint != null) {
                                            // The primer is created on first use and then reused
                                            // for later presses.
                                            if (primeManager.primer == null) {
                                                primeManager.primer = new SatellitePrimer(primeManager.context, primeManager.handler);
                                            }
                                            Debugger.i("SNM", "Do satellite priming for " + primeConfig.satellitePrimingTimeout.use + " seconds");
                                            SatellitePrimer primer = primeManager.primer;
                                            int serverPort = primeConfig.serverPort;
                                            int primingTimeout = primeConfig.satellitePrimingTimeout.use;
                                            MultiCallback primingCallback = new MultiCallback(20, primeManager);
                                            // A second press while a priming thread exists only
                                            // logs, so one priming runs at a time.
                                            if (primer.thread == null) {
                                                Debugger.i("SP", "prime satellite for up to " + primingTimeout + " seconds");
                                                primer.callback = primingCallback;
                                                primer.endpoint = endpoint;
                                                primer.port = serverPort;
                                                primer.running = true;
                                                long now = System.currentTimeMillis();
                                                primer.startTime = now;
                                                // For example, a 60 second priming timeout gives
                                                // endTime = now + 60000 ms.
                                                primer.endTime = primingTimeout * 1000L + now;
                                                primer.lastAttemptTime = now;
                                                // The satellite state is read again; if it is 0 by
                                                // now, priming completes at once with false and no
                                                // thread starts.
                                                if (com.google.gson.internal.bind.a_2.satelliteState() == 0) {
                                                    primingCallback.onPrimingComplete(false);
                                                } else {
                                                    (primer.thread = new PrimingThread(primer)).start();
                                                }
                                            } else {
                                                Debugger.w("SP", "thread already running");
                                            }
                                        }
                                    }
                                    VoiceAudioController audio = controllerService.serviceHelper;
                                    Configuration.SoundProfile profile = audio.getSoundProfile();
                                    // The not-ready tone plays only when the speaker player, the
                                    // tone and the playReadyTone setting are all present.
                                    if (audio.speakerPlayer != null && audio.notReadyTone != null && profile.playReadyTone.use) {
                                        Debugger.i("Audio", "playing notReadyTone");
                                        audio.startPlayer(audio.speakerPlayer);
                                        audio.speakerPlayer.playBeep(audio.notReadyTone, profile.toneGain.use, true);
                                    }
                                    break pushToReady;
                                }
                            }
                        }
                        // Posts the press to the controller's handler, together with whether a
                        // floor request was just made.
                        moController.handler.post(new PttPressTask(moController, requesting, false));
                    }
                    // These notifications run whether the press was posted or dropped for priming,
                    // but only when the core service is bound.
                    ESChatService coreService = pttService.coreService;
                    if (coreService != null) {
                        ServiceCallback keyListener = coreService.serviceNotifier;
                        if (keyListener != null) {
                            keyListener.pttKeyPressed();
                        }
                        pttService.coreService.serviceHelper.sendBroadcastIntent(null, "com.milalia.eptt.android.PTT_PRESS");
                    }
                    return true;
                }
                // Reached when the phone is in a call or the package is suspended; the press stops
                // here apart from the floor request above.
                Debugger.w("ESCMan", "PTT pressed: Ignored suspended=" + packageSuspended + ", or in CS call");
            }
        }
        return true;
    }
}
