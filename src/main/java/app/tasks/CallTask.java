/*
 * Runs one of many small deferred jobs, chosen by the integer type given to the constructor. The
 * owner and payload have runtime classes that depend on that type, and run() casts both, then
 * either acts inline or calls one of four private helpers. Type 20 turns a new call session into a
 * tracked EmergencyCall, wiring its event hub, call selection, listener delivery, audio, ringing
 * or floor request and broadcasts. Type 26 merges and persists a server configuration, type 27
 * stores a contact, group or presence list, and type 28 stores provisioning data. Many cases copy
 * a Dispatcher's items under its lock and post follow-up tasks to a Handler, including new
 * CallTask instances of type 22.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import android.widget.Toast;
import androidx.appcompat.widget.z3_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media.session.MediaButtonReceiver;

import app.audio.VoiceAudioController;
import app.audio2.AudioPlayer;
import app.injection.BleErrorTypeSwitchMap;
import app.call2.CallData;
import app.call2.StartAdhocCallTask;
import app.call2.CallInstance;
import app.callmanager.CallEventHandler;
import app.menu2.CallEventHub;
import app.events2.AutomatedCallTesterStateChange;
import app.events2.CallHistoryEntry;
import app.events2.EmergencyRecordComplete;
import app.events2.ListManagerAvailableEvent;
import app.events2.LocationResults;
import app.events2.SelectedGroupTxChanged;
import app.events2.VoiceQualityReportRxEvent;
import app.events2.VoiceQualityReportTxEvent;
import androidx.core.content.res.ResourcesCompat;
import app.dispatch.TaggedDispatcher;
import app.messages.RecentsDatabase;
import app.snackbar.Dispatcher;
import logging.LogHelper;
import androidx.core.os.HandlerCompat;
import app.tasks2.StartupTask;
import app.events.CallFloorNotifier;
import util.AlertUtils;
import androidx.fragment.app.strictmode.FragmentStrictMode;

import com.glocom.AndroidSDK.CSRControl;
import com.renvetro.eptt.android.R;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.milalia.eptt.android.PttActivity2;
import com.milalia.eptt.android.common.DeferredActionTask;
import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.StartupMonitor;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.Kyocera;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraDuraForcePro2;
import com.milalia.eptt.android.common.tunable.platforms.Telox320;
import com.milalia.eptt.android.common.tunable.platforms.TeloxM6;
import com.milalia.eptt.android.common.tunable.platforms.ThalesLink;
import com.milalia.eptt.android.eschatwidget.ESChatWidget;
import com.milalia.eptt.android.eschatwidget.ESChatWidgetMode;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.android.service.ChannelSelectorManager;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ConfigFileManager;
import com.milalia.eptt.android.service.ConfigurationRunnable;
import com.milalia.eptt.android.service.DispatchTask;
import com.milalia.eptt.android.service.ESChatBleManagerError;
import com.milalia.eptt.android.service.ESChatChannelSelectorListener$Source;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.ESChatServiceNotification$CallType;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.EmergencyTimer;
import com.milalia.eptt.android.service.KyoceraNewButtonReceiver;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.PttNotifyTask;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.android.service.PttDebounceTask;
import com.milalia.eptt.android.service.RxBleManager;
import com.milalia.eptt.android.service.ListenerDispatchTask;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.android.service.IntentSender;
import com.milalia.eptt.android.service.ServiceBase;
import com.milalia.eptt.android.service.SupportReporter;
import com.milalia.eptt.android.service.ChannelSelector;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.common.VoiceQualityRxReport;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.EmergencyVoiceSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Runnable that carries a type code plus two untyped references; the meaning of owner and
 * payload is fixed by the switch in run(), so a caller must pair each type with matching object
 * classes or run() fails with ClassCastException.
 */
public final class CallTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 have their own cases except 2, which like any value
     * above 28 reaches the default branch.
     */
    public final int type;
    /**
     * The object the job acts on or through, such as a CallCoordinator for type 20 or a
     * ManagerCallbacks for types 26 to 28; it is cast, not checked.
     */
    public final Object owner;
    /**
     * The data for the job, such as a CallInstance for type 20 or a Configuration for type 26; it
     * is read only inside run() and the helpers.
     */
    public final Object payload;

    /**
     * Stores the three values without validation; nothing is done until run() executes, usually
     * after the object is posted to a Handler.
     */
    public CallTask(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Handles type 20: owner is a CallCoordinator and payload a CallInstance. It wraps the session
     * in an EmergencyCall, replays the session's current state to a new event hub, registers the
     * call, picks its emergency mode and TX/RX selection, offers it to listeners, configures
     * audio, rings or requests the floor, then broadcasts CALL_START.
     */
    private final void createCall() {
        CallCoordinator callCoordinator = (CallCoordinator) this.owner;
        CallInstance call = (CallInstance) this.payload;
        Configuration config = callCoordinator.service.getConfiguration();
        // Falls back to 3 when the service has no configuration yet; the value is only logged
        // here, while config itself is reused later to decide whether to launch the UI.
        int callPriority = config != null ? config.callPriority.use : 3;
        // Any exception while querying telephony is logged and swallowed, so call setup continues
        // even when the telephony service cannot be reached; a null TelephonyManager is treated as
        // an idle phone.
        try {
            TelephonyManager tm = (TelephonyManager) callCoordinator.context.getSystemService(Context.TELEPHONY_SERVICE);
            int telephonyCallState;
            if (tm != null) {
                telephonyCallState = tm.getCallState();
            } else {
                telephonyCallState = TelephonyManager.CALL_STATE_IDLE;
            }
            Debugger.i("CMO", "callPriority=" + callPriority + ", phoneCallState=" + telephonyCallState);
            // A circuit-switched voice call is ended only when the phone is not idle and this
            // session is an emergency the local user started; incoming or ordinary calls leave the
            // voice call alone.
            if (telephonyCallState != TelephonyManager.CALL_STATE_IDLE && call.isInitiatedEmergency()) {
                Debugger.i("CMO", "In initiated emergency call. Ending voice call: result="
                        + callCoordinator.service.networkMonitor.endCsCall());
            }
        } catch (Exception ex) {
            Debugger.e("CMO", "ERROR: could not connect to telephony subsystem");
            Debugger.e("CMO", "Exception object: " + ex);
        }

        Debugger.i("CMO", "createESChatCall");
        EmergencyCallManager ecMgr = callCoordinator.controller;
        EmergencyCall emergencyCall = new EmergencyCall(ecMgr, call);
        // The hub is bound to the looper of the service held in ecMgr.context and is attached to
        // both the EmergencyCall and the session, so state changes reach the call from either
        // side.
        CallEventHub eventHandler = new CallEventHub(emergencyCall, ecMgr, ecMgr.context.looper);
        emergencyCall.callback = eventHandler;
        CallInstance session = call;
        // Holding the session lock while installing uiListener and replaying state keeps the
        // session from changing between the snapshot and the listener becoming active, so no
        // transition is lost or delivered twice.
        synchronized (session) {
            session.uiListener = eventHandler;
            int status = session.callState;
            // A callState of 0 is not replayed; any other value is passed to the hub so it starts
            // from the session's present state rather than waiting for the next change.
            if (status != 0) {
                eventHandler.notifyCallStateChanged(status);
            }
            if (session.isEmergency()) {
                DebugLogger.event("EMERGENCY_CALL CALLID=%d ME=%s", session.instanceId,
                        session.isInitiatedEmergency() ? "YES" : "NO");
                // Emergency sessions also replay the emergency start recorded in callData, after a
                // debug event line that records whether this device initiated it.
                eventHandler.notifyEmergency(session.callData.emergencyStarted);
            }
            int floorState = session.callSession.floorState;
            // Negative floor states are clamped to 0, which matches neither 2 nor 3, so nothing is
            // replayed for them.
            if (floorState < 0) {
                floorState = 0;
            }
            // State 2 replays a grant using talkerIndex; state 3 replays the current talker only
            // when one is set, so a taken floor with no currentTalker produces no notification.
            if (floorState == 2) {
                eventHandler.notifyFloorGranted(session.talkerIndex);
            } else if (floorState == 3) {
                Participant participant = session.currentTalker;
                if (participant != null) {
                    eventHandler.notifyFloorTaken(participant, session.currentTalkerFlag, session.currentTalkerName);
                }
            }
        }
        // The list is changed only under its own lock; a call already present is logged and not
        // added again, so activeCalls never holds the same EmergencyCall twice through this path.
        synchronized (ecMgr.activeCalls) {
            if (!ecMgr.activeCalls.contains(emergencyCall)) {
                ecMgr.activeCalls.add(emergencyCall);
            } else {
                Debugger.w("ESCCallMan", "already had call index=" + emergencyCall.getCallId() + " in activeCalls");
            }
        }

        boolean isOutgoing = emergencyCall.isMobileOriginated();
        boolean isEmergency = session.isEmergency();
        Debugger.i("ESCCallMan",
                com.bumptech.glide.d_2.n("setupCall isMO=", isOutgoing, ", isEmergency=").append(isEmergency).append(", inAmrEmergnecy=")
                        .append(ecMgr.amrInEmergencyMode).append(", dtnac=").append(ecMgr.pendingDelivery)
                        .append(", bufferModeGid=").append(ecMgr.deliveryCallIndex).append(", cc=").append(emergencyCall)
                        .toString());

        // Emergency handling applies when the session itself is an emergency, or when
        // amrInEmergencyMode is set and one of these holds: no configuration, featureKeys[23] off,
        // pendingDelivery set for a non-pending call, or a pending call whose call index equals
        // deliveryCallIndex. Example: AMR mode on, featureKeys[23] on, pendingDelivery false,
        // deliveryCallIndex 12 and a pending call with index 12 selects this branch.
        if (isEmergency ||
                (ecMgr.amrInEmergencyMode && (ecMgr.getConfiguration() == null
                        || !ecMgr.getConfiguration().featureKeys[23]
                        || (ecMgr.pendingDelivery && !emergencyCall.isPending())
                        || (emergencyCall.isPending() && emergencyCall.getCallIndex() == ecMgr.deliveryCallIndex)))) {

            boolean initiated = session.isInitiatedEmergency();
            StringBuilder builder = new StringBuilder("inAmrEmergency=");
            com.bumptech.glide.d_2.v(builder, ecMgr.amrInEmergencyMode, ", isEmergency=", isEmergency, ", isInitiatedEmergency=");
            com.bumptech.glide.e_2.d(builder.append(initiated).append(", ec=").append(ecMgr.emergencyCall)
                    .append(", bufferModeGid=").append(ecMgr.deliveryCallIndex).append(", dtnac="),
                    ecMgr.pendingDelivery, "ESCCallMan");
            // AMR mode takes precedence over local initiation; in both of those cases the call
            // becomes ecMgr.emergencyCall, while a received emergency only gets the RECEIVER mode
            // and leaves ecMgr.emergencyCall unchanged.
            if (ecMgr.amrInEmergencyMode) {
                ecMgr.emergencyCall = emergencyCall;
                emergencyCall.emergencyMode = EmergencyMode.AMR;
            } else if (initiated) {
                ecMgr.emergencyCall = emergencyCall;
                emergencyCall.emergencyMode = EmergencyMode.INITIATOR;
            } else {
                emergencyCall.emergencyMode = EmergencyMode.RECEIVER;
            }
        }

        PttService manager = ecMgr.context;
        // In channel mode a pending call is not auto-selected for TX when the platform does not
        // show classic mode on the channel screen, featureKeys[24] is off, and the call is not the
        // AMR emergency call; a null manager makes the first of those checks pass.
        if (ecMgr.isChannelMode() &&
                (!(manager != null && PlatformTunablesHelper.tunables().classicModeOnChannelScreen)
                        && !(ecMgr.getConfiguration() != null && ecMgr.getConfiguration().featureKeys[24])
                        && emergencyCall.isPending()
                        && (!ecMgr.amrInEmergencyMode || ecMgr.emergencyCall != emergencyCall))) {

            // The size check reads activeCalls without its lock; with exactly one active call,
            // which is this one just added, it is still selected for RX so the first channel call
            // is heard.
            if (ecMgr.activeCalls.size() == 1) {
                Debugger.i("ESCCallMan", "First call hack. Select for RX");
                ecMgr.setSelectedCallRx(emergencyCall, false);
            }
        } else {
            // In every other case the new call becomes both the TX and RX selection, TX first.
            ecMgr.setSelectedCallTx(emergencyCall);
            ecMgr.setSelectedCallRx(emergencyCall, false);
        }

        Dispatcher dispatcher = callCoordinator.listeners;
        ServiceFilter[] emptyFilters = new ServiceFilter[0];
        Object[] snapshot;
        // The listener array is copied under the dispatcher's lock and iterated outside it, so a
        // listener's accept() can change registrations without deadlock or concurrent
        // modification.
        synchronized (dispatcher) {
            snapshot = dispatcher.getItems().toArray(emptyFilters);
        }
        ServiceFilter[] listeners = (ServiceFilter[]) snapshot;
        LogHelper.logInt(new StringBuilder("deliver to "), listeners.length, "CMO");
        boolean showListener = false;
        // Every listener is asked even after one accepts, so all of them see the call;
        // showListener only records whether at least one did.
        for (ServiceFilter l : listeners) {
            if (l.accept(emergencyCall)) {
                Debugger.i("CMO", "call handled");
                showListener = true;
            }
        }

        // The UI is considered only when no listener accepted the call; callType is read under the
        // session lock and defaults to 0 when callData is null.
        if (!showListener) {
            int callType;
            synchronized (session) {
                CallData info = session.callData;
                callType = info != null ? info.callType : 0;
            }
            boolean launchUi;
            // A callType of 1 launches the UI regardless of configuration; otherwise emergencies
            // use the wake-lock flag of the initiator or receiver sound profile, ordinary calls
            // use foregroundAppOnIncomingCall, and a missing config means no launch.
            if (callType == 1) {
                launchUi = true;
            } else if (config != null) {
                if (session.isEmergency()) {
                    if (session.isInitiatedEmergency()) {
                        launchUi = config.emergencyInitiatorSoundProfile.wakeLock.use;
                    } else {
                        launchUi = config.emergencyReceiverSoundProfile.wakeLock.use;
                    }
                } else {
                    launchUi = config.foregroundAppOnIncomingCall.use;
                }
            } else {
                launchUi = false;
            }
            logging.Logger2.logFlag("call not handled: launchUi?", "CMO", launchUi);
            if (launchUi) {
                callCoordinator.launchUi(-1, session.isEmergency());
            }
        }

        // The remaining steps configure audio and signalling for the call and rely on
        // emergencyMode having been settled above.
        EmergencyCallManager em = callCoordinator.controller;
        int callIndex = emergencyCall.getCallId();
        CallInstance cc = (CallInstance) emergencyCall.call;
        boolean isMO = emergencyCall.isMobileOriginated();
        boolean e = cc.isEmergency();

        // The mode is pushed to the audio controller first because the vocoder quality choice
        // below reads va.emergencyMode back.
        em.audioController.setEmergencyMode(emergencyCall.emergencyMode);
        VoiceAudioController va = em.audioController;
        // Computed before recordingActive[callIndex] is set, so trigger is true only when no other
        // call was recording, which makes the vocoder and Bluetooth setup below run once for the
        // first concurrent call.
        boolean trigger = !va.isAnyCallRecording();
        EmergencyMode currentMode = va.emergencyMode;
        int[] qualities = VoiceAudioController.qualityLevels;
        int quality;
        // An AMR emergency uses quality index 7 when that is the selected index, and index 4
        // otherwise. Every other mode uses vocoderQualityIndex directly, which must be a valid
        // index into qualityLevels.
        if (currentMode == EmergencyMode.AMR) {
            if (va.vocoderQualityIndex == 7) {
                quality = qualities[7];
            } else {
                quality = qualities[4];
            }
        } else {
            quality = qualities[va.vocoderQualityIndex];
        }
        // callIndex is used as an array index into recordingActive, so it must lie within that
        // array's bounds.
        Debugger.i("Audio", "callStart[" + callIndex + "] using vocoderQuality: " + quality);
        va.recordingActive[callIndex] = true;
        va.setupAudio(false, false);
        if (trigger) {
            PlatformTunables tunables = va.tunables;
            // On the ThalesLink platform the CSR controls are switched on before the rest of the
            // audio path.
            if (tunables instanceof ThalesLink) {
                CSRControl.cvc_on();
                CSRControl.offHook();
            }
            z3_2 scoHelper = va.callVolumeController;
            scoHelper.b();

            // When the platform always uses the narrowband vocoder, the quality computed above is
            // not applied and the player and recorder keep their current narrowband setting.
            if (!tunables.alwaysUseNarrowbandVocoder) {
                va.vocoder.setQuality(quality);
                // A quality value of 11 turns narrowband off on both the headset player and the
                // recorder; any other value turns it on for both, so the two sides stay matched.
                if (quality == 11) {
                    va.headsetPlayer.setNarrowband(false);
                    va.recorder.setNarrowband(false);
                } else {
                    va.headsetPlayer.setNarrowband(true);
                    va.recorder.setNarrowband(true);
                }

                Configuration audioConfig = va.configuration;
                // The routing steps run only with bluetoothAlwaysOn enabled and a track that is
                // both flagged playing and reported by AudioTrack as PLAYSTATE_PLAYING.
                if (audioConfig != null && audioConfig.bluetoothAlwaysOn.use) {
                    AudioPlayer player = va.headsetPlayer;
                    AudioTrack track;
                    boolean playing = player.playing && (track = player.track) != null
                            && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
                    if (playing) {
                        AudioPlayer routedPlayer = va.headsetPlayer;
                        AudioTrack routedTrack = routedPlayer.track;
                        if (routedTrack != null) {
                            // The routed device is refreshed from the live track first, so the
                            // call below receives the current route; with no track the player's
                            // preferred device is used instead.
                            routedPlayer.routedDevice = routedTrack.getRoutedDevice();
                        }
                        scoHelper.a(routedPlayer.track == null ? routedPlayer.preferredDevice : routedPlayer.routedDevice);
                        scoHelper.a = true;
                        ((VoiceAudioController) scoHelper.d).handler.postDelayed(new androidx.activity.b_2(5, scoHelper), 300L);
                        scoHelper.c();
                    }
                }
            }

            // Frame count is read after setQuality, since it depends on the quality just set; it
            // is refreshed only on the trigger path.
            va.numFrames = va.vocoder.getNumFrames();
        }

        // When focus is not newly granted (already held or refused), audio is set up here.
        if (!va.requestAudioFocus(true)) {
            va.setupAudioForFocusGain();
        }
        // A call not originated here counts as received and may ring; a locally originated call
        // instead plays the ready tone and may request the floor.
        if (!isMO) {
            em.rxIndexCount++;
            CallInstance callSession = (CallInstance) emergencyCall.call;
            boolean reinvite;
            // A re-invite is an existing call renegotiated, so it is read under the session lock
            // and suppresses ringing; a null callData counts as not a re-invite.
            synchronized (callSession) {
                CallData info = callSession.callData;
                reinvite = info != null && info.reinvite;
            }
            if (!reinvite) {
                // Answer mode 1 goes straight to audio setup with no ring; AMR and AMR_DELIVERED
                // calls are neither rung nor auto-set-up, only logged.
                if (emergencyCall.answerMode() == 1) {
                    em.audioController.setupAudio(true, true);
                } else if (emergencyCall.emergencyMode != EmergencyMode.AMR
                        && emergencyCall.emergencyMode != EmergencyMode.AMR_DELIVERED) {
                    VoiceAudioController vac = em.audioController;
                    int rm = vac.audioManager.getRingerMode();
                    Configuration.SoundProfile sp = vac.getSoundProfile();
                    boolean play;
                    boolean vibrate;
                    byte[] ringTone;
                    // Emergencies ring and vibrate purely from the sound profile regardless of
                    // ringer mode and use the second tone pair; the headset tone is chosen
                    // whenever the headset player is in headset mode.
                    if (e) {
                        play = sp.ringOnIncomingCall.use;
                        vibrate = sp.vibrateOnIncomingCall.use;
                        ringTone = vac.headsetPlayer != null && vac.headsetPlayer.headsetMode ? vac.alertToneHeadset2 : vac.alertTone2;
                    } else {
                        // For ordinary calls ringing needs RINGER_MODE_NORMAL plus the profile
                        // flag; vibration happens in normal mode with the profile flag, or always
                        // in vibrate mode. Example: ringer in vibrate mode gives play false and
                        // vibrate true.
                        play = rm == AudioManager.RINGER_MODE_NORMAL && sp.ringOnIncomingCall.use;
                        vibrate = rm == AudioManager.RINGER_MODE_NORMAL &&
                                sp.vibrateOnIncomingCall.use || rm == AudioManager.RINGER_MODE_VIBRATE;
                        ringTone = vac.headsetPlayer != null && vac.headsetPlayer.headsetMode ? vac.alertToneHeadset : vac.alertTone;
                    }

                    boolean played;
                    // A non-emergency ring is skipped when this call is not the selected RX call
                    // or a recorded playback is active. Example: callIndex 2 while selectedRxCall
                    // is 1 skips the ring, leaving played false.
                    if (play && !e && (callIndex != vac.selectedRxCall || vac.recordedPlaybackActive)) {
                        com.bumptech.glide.e_2.d(com.bumptech.glide.c_2.a(callIndex, "playCallStart[",
                                "]: another call is playing, skip. selectedCallRx=").append(vac.selectedRxCall)
                                .append(", recordedCallPlayback="), vac.recordedPlaybackActive, "Audio");
                        played = false;
                    } else {
                        StringBuilder builder = textutil.Logger2.buildTwoIntMessage("playCallStart[", callIndex, "]: rm=", rm, ", play=");
                        com.bumptech.glide.d_2.v(builder, play, ", vib=", vibrate, ", emer=");
                        com.bumptech.glide.e_2.d(builder, e, "Audio");
                        // Vibration lasts 2000 ms and starts before the tone, independently of
                        // whether the tone can be played.
                        if (vibrate) {
                            vac.vibrator.vibrate(2000L);
                        }
                        AudioPlayer player = vac.headsetPlayer;
                        // The tone plays only with a player, a tone and play set; playBeep's
                        // result becomes played, so a failed beep still allows the ready tone
                        // below.
                        if (player != null && ringTone != null && play) {
                            vac.startPlayer(player);
                            played = vac.headsetPlayer.playBeep(ringTone, sp.ringGain.use, true);
                        } else {
                            played = false;
                        }
                    }

                    // The pending ready tone is consumed only when no ring was played, so a ring
                    // and a ready tone never both sound here.
                    if (!played && em.readyTonePending) {
                        Debugger.i("ESCCallMan", "doReadyTone");
                        em.readyTonePending = false;
                        em.audioController.playReadyTone();
                    }
                } else {
                    Debugger.i("ESCCallMan", "createESChatCall: AMR emergency: " + em.emergencyCall + ", "
                            + emergencyCall.emergencyMode + ", " + callIndex);
                }
            } else {
                Debugger.i("ESCCallMan", "This is a re-invite call. Don't ring");
            }
        } else {
            // For a locally originated call any pending ready tone plays at once, before the floor
            // request.
            em.rxCount++;
            if (em.readyTonePending) {
                Debugger.i("ESCCallMan", "doReadyTone");
                em.readyTonePending = false;
                em.audioController.playReadyTone();
            }
            // The floor is requested here only when the PTT state (pttMode) is 1. A failed first
            // request resets floorAttempt to 0 before retrying, so the retry count starts fresh.
            if (em.callHandler.pttMode == 1) {
                Debugger.i("ESCCallMan", "createESChatCall MO floorRequest");

                // requestFloorForMo reports success as a boolean; on failure the retry path is
                // entered, whose later attempts run through type 14 in run().
                if (!em.requestFloorForMo(emergencyCall)) {
                    Debugger.w("ESCCallMan", "failed to request floor on initial attempt. try again.");
                    em.floorAttempts = 0;
                    em.retryFloorRequest(emergencyCall);
                }
            }
        }

        // The broadcast and notification are skipped entirely when the core service is not
        // running.
        ESChatService service = em.context.coreService;
        if (service != null) {
            IntentSender intentHandler = service.serviceHelper;
            Bundle bundle = new Bundle();
            bundle.putInt("com.milalia.eptt.android.CALL_ID", emergencyCall.callId());
            bundle.putBoolean("com.milalia.eptt.android.IS_GROUP", emergencyCall.isPending());
            // The group id extra is added only for pending calls, which are also reported with
            // IS_GROUP true; the initiator id is added only when an initiator exists.
            if (emergencyCall.isPending()) {
                bundle.putInt("com.milalia.eptt.android.GID", emergencyCall.getCallIndex());
            }
            bundle.putBoolean("com.milalia.eptt.android.IS_EMERGENCY", emergencyCall.isEmergency());
            Participant initiator = emergencyCall.initiator();
            if (initiator != null) {
                bundle.putInt("com.milalia.eptt.android.INITIATOR_ID", initiator.userId);
            }
            intentHandler.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CALL_START");
            if (service.serviceNotifier != null) {
                Participant o = emergencyCall.otherParty();
                // Pending calls are shown as GROUP, calls with exactly two participants as
                // PRIVATE, and any other count, including a null participant array, as ADHOC.
                ESChatServiceNotification$CallType callType = emergencyCall.isPending() ? ESChatServiceNotification$CallType.GROUP
                        : emergencyCall.getParticipants() != null && emergencyCall.getParticipants().length == 2
                        ? ESChatServiceNotification$CallType.PRIVATE
                        : ESChatServiceNotification$CallType.ADHOC;
                service.serviceNotifier.startPttCall(emergencyCall.getCallId(), callType, emergencyCall.getTitle(),
                        emergencyCall.getFloorState(), o != null ? o.name : null, emergencyCall.isEmergency(),
                        emergencyCall.isPriority());
            }
        }

        // A session already in state 3 when the call was built is reported to the manager now,
        // since that transition happened before the hub was attached.
        if (session.callState == 3) {
            callCoordinator.controller.onCallStateChange(3, emergencyCall);
        }
    }

    /**
     * Handles type 26: owner is a ManagerCallbacks and payload the new Configuration. It may
     * retarget the TX group, merges the new values into the stored config under the file manager's
     * lock, applies platform overrides, saves or marks dirty, then notifies listeners and requests
     * permissions.
     */
    private final void applyConfig() {
        ManagerCallbacks callbacks = (ManagerCallbacks) this.owner;
        Configuration newConfig = (Configuration) this.payload;
        PttService manager = callbacks.manager;
        int state = manager.getCoreState();
        boolean save;
        // Core state 10 defers writing: save stays false and the merged config is only marked
        // dirty, unless a restore below forces a save.
        if (state != 10) {
            save = true;
        } else {
            save = false;
        }
        if (save) {
            Configuration configuration = manager.configFileManager.getConfig();
            if (configuration != null) {
                boolean[] featureKeys = newConfig.featureKeys;
                // The selected TX group follows the server only when featureKeys[12] or [25] is
                // set, defaultCalleeType is 1, and the incoming defaultCalleeId version is newer.
                // Example: stored version 3 and incoming version 4 with gid 7 retargets the
                // channel to group 7.
                if ((featureKeys[12] || featureKeys[25]) && newConfig.defaultCalleeType.use == 1
                        && newConfig.defaultCalleeId.version > configuration.defaultCalleeId.version) {
                    Debugger.i("ESCMan",
                            "Update selected TX group=" + newConfig.defaultCalleeId.use + ". New defaultCallee from server.");
                    EmergencyCallManager callManager = manager.callManager;
                    int gid = newConfig.defaultCalleeId.use;
                    GroupList groupList = callManager.context.groups;
                    if (groupList != null) {
                        GroupList.Entry entryByGid = groupList.getEntryByGid(gid);
                        if (entryByGid != null) {
                            // The channel change is tagged DEFAULT_CALLEE as its source; an
                            // unknown gid or a missing group list only logs a warning and the
                            // channel stays as it was.
                            callManager.context.deviceCounter.setCurrentChannel(entryByGid, true,
                                    ESChatChannelSelectorListener$Source.DEFAULT_CALLEE, 0, false, false);
                            CallCoordinator coordinator = callManager.emergencyMessenger;
                            Dispatcher listeners = coordinator.listeners;
                            ServiceFilter[] emptyFilters = new ServiceFilter[0];
                            Object[] snapshot;
                            synchronized (listeners) {
                                snapshot = listeners.getItems().toArray(emptyFilters);
                            }
                            // Each registered filter gets a type 22 CallTask posted to the
                            // coordinator's handler, which delivers SelectedGroupTxChanged for the
                            // new group.
                            for (ServiceFilter filter : (ServiceFilter[]) snapshot) {
                                coordinator.handler.post(new CallTask(filter, 22, entryByGid));
                            }
                        } else {
                            Debugger.w("ESCCallMan", "Could not find group " + gid + " in setSelectedGroupTxFromConfig");
                        }
                    } else {
                        Debugger.w("ESCCallMan", "Group list null in setSelectedGroupTxFromConfig");
                    }
                }
            }
        }
        ConfigFileManager configFileManager = manager.configFileManager;
        // All reads and writes of the stored config below happen under this lock, so a merge
        // cannot interleave with another save or restore.
        synchronized (configFileManager) {
            logging.Logger2.logFlag("setConfig, save=", "CH", save);
            // featureKeys[21] triggers a support email and is cleared on the incoming config
            // before the merge, so the merged config does not keep the flag set.
            if (newConfig.featureKeys[21]) {
                Debugger.w("CH", "Got FK_SEND_DEBUG_LOG. Doing email support");
                newConfig.featureKeys[21] = false;
                SupportReporter supportLogger = manager.fileLogger;
                supportLogger.sendEmailSupport(supportLogger.buildEmailSubject() + "Auto-generated by FK_SEND_DEBUG_LOG\n", null, null);
            }
            boolean createdNew;
            // With no stored config, a backup keyed by the activation code is tried first; a
            // successful restore forces a save, and only if nothing is restored is a fresh
            // Configuration created.
            if (configFileManager.config == null) {
                String backup = configFileManager.serviceHolder.service.getActivationCode();
                if (backup != null) {
                    configFileManager.restoreConfig(backup);
                    if (configFileManager.config != null) {
                        Debugger.i("CH", "Force save config after restore");
                        save = true;
                    }
                }
                if (configFileManager.config == null) {
                    Debugger.i("CH", "Never used this activation code before. Create new config");
                    configFileManager.config = new Configuration();
                    createdNew = true;
                } else {
                    Debugger.i("CH", "Starting with restored config");
                    configFileManager.applyRestoredConfig();
                    createdNew = false;
                }
            } else {
                createdNew = false;
            }
            // Feature changes are checked against the old config before the merge overwrites it.
            configFileManager.checkFeatureChanges(newConfig);
            configFileManager.config.copyWithVersionCompare(newConfig);
            // Platform overrides run after the merge so they win over server values; show = false
            // hides the locked setting.
            PlatformTunables tunables = PlatformTunablesHelper.tunables();
            boolean hasSmallScreenWithKeypad = tunables.hasSmallScreenWithKeypad;
            if (hasSmallScreenWithKeypad) {
                Configuration current = configFileManager.config;
                Configuration.IntParameter allowedScreenOrientations = current.allowedScreenOrientations;
                allowedScreenOrientations.use = 1;
                allowedScreenOrientations.show = false;
                Configuration.BooleanParameter lockSplitScreenSlider = current.lockSplitScreenSlider;
                lockSplitScreenSlider.use = true;
                lockSplitScreenSlider.show = false;
            }
            // Devices without an earpiece always start calls on the speaker.
            if (!tunables.hasEarpiece) {
                Configuration.BooleanParameter startCallWithSpeaker = configFileManager.config.startCallWithSpeaker;
                startCallWithSpeaker.use = true;
                startCallWithSpeaker.show = false;
            }
            if (hasSmallScreenWithKeypad && !tunables.hasTouchScreen) {
                Configuration.BooleanParameter disableSoftPtt = configFileManager.config.disableSoftPtt;
                disableSoftPtt.use = true;
                disableSoftPtt.show = false;
            }
            // On Telox320 featureKeys[7] is cleared; Telox320 and TeloxM6 both lock soft PTT on
            // and Bluetooth-always-on off and hide the headset type.
            boolean isTelox320 = tunables instanceof Telox320;
            if (isTelox320) {
                configFileManager.config.featureKeys[7] = false;
            }
            if (tunables instanceof TeloxM6 || isTelox320) {
                Configuration current = configFileManager.config;
                Configuration.BooleanParameter disableSoftPtt = current.disableSoftPtt;
                disableSoftPtt.use = true;
                disableSoftPtt.show = false;
                Configuration.BooleanParameter bluetoothAlwaysOn = current.bluetoothAlwaysOn;
                bluetoothAlwaysOn.use = false;
                bluetoothAlwaysOn.show = false;
                current.headsetSoundProfile.headsetType.show = false;
            }
            Configuration current = configFileManager.config;
            // featureKeys[24] forces the dwell timer to 0.
            if (current.featureKeys[24]) {
                current.dwellTimer.use = 0;
            }
            // Soft PTT is disabled by default only on a newly created config, so a user's later
            // choice on an existing config is kept.
            if (createdNew && tunables.isPurposeBuiltPttDevice) {
                current.disableSoftPtt.use = true;
            }
            Configuration.Parameter micSource = current.defaultSoundProfile.micSource;
            // Visibility of micSource follows the platform's multi-mic capability only while the
            // parameter's version is below 2.
            if (micSource.version < 2) {
                micSource.show = PlatformTunablesHelper.tunables().hasMutliMicSource;
                Debugger.w("CH", "Bug 21822 - set micSource show=" + configFileManager.config.defaultSoundProfile.micSource.show);
            }
            // configDirty records that the merged config still needs writing.
            if (save) {
                configFileManager.saveConfig();
            } else {
                configFileManager.configDirty = true;
            }
            // The merged config is applied to the service before listeners are notified, so
            // listeners that read it see the new values.
            configFileManager.serviceHolder.applyConfiguration(configFileManager.config);
            configFileManager.notifyListeners();
        }
        // Falls back to the incoming config when the manager reports none, so listeners always
        // receive a non-null configuration.
        Configuration configuration = callbacks.manager.getConfiguration();
        if (configuration == null) {
            Debugger.e("MO", "Config from manager was null?!");
            configuration = newConfig;
        }
        Dispatcher dispatcher = callbacks.pendingQueue;
        boolean empty;
        synchronized (dispatcher) {
            empty = dispatcher.getItems().isEmpty();
        }
        // The emptiness check and the array copy each take the dispatcher lock separately; when
        // empty, only the presence of a user token is logged.
        if (!empty) {
            Dispatcher listenerDispatcher = callbacks.pendingQueue;
            BleScanCallbacks[] emptyListeners = new BleScanCallbacks[0];
            Object[] snapshot;
            synchronized (listenerDispatcher) {
                snapshot = listenerDispatcher.getItems().toArray(emptyListeners);
            }
            // Each listener gets ConfigurationRunnable then ListenerDispatchTask(1), posted in that
            // order to the same handler.
            for (BleScanCallbacks listener : (BleScanCallbacks[]) snapshot) {
                callbacks.handler.post(new ConfigurationRunnable(listener, configuration, 0));
                Handler handler = callbacks.handler;
                handler.post(new ListenerDispatchTask(listener, 1));
            }
        } else {
            Debugger.i("MO", "setConfig: configWasUpdated: userToken present=" + (newConfig.userToken >= 0));
        }
        // Permissions are rebuilt from the incoming feature keys: featureKeys[26] or [27] set both
        // flags passed to buildPermissions, while featureKeys[1] affects only the first; request
        // code 9 is used.
        ESChatService service = callbacks.manager.coreService;
        if (service != null) {
            Context baseContext = service.getBaseContext();
            boolean[] featureKeys = newConfig.featureKeys;
            boolean featureKey27 = featureKeys[27];
            service.requestPermissions(AlertUtils.buildPermissions(baseContext, featureKey27 || featureKeys[26] || featureKeys[1],
                    featureKey27 || featureKeys[26]), 9);
        }
    }

    /**
     * Handles type 27: owner is a ManagerCallbacks and payload a List whose type field picks
     * contacts (0), groups (1) or, for any other value, group presence. A clone is stored on the
     * manager, the default callee is validated against it, and every listener is handed the stored
     * list.
     */
    private final void applyListData() {
        ManagerCallbacks callback = (ManagerCallbacks) this.owner;
        List list2 = (List) this.payload;
        int listType = list2.type;
        List entries;
        if (listType == 0) {
            Debugger.i("MO", "Got Contact List");
            // The manager keeps a clone, so later changes to the incoming list object do not reach
            // the stored copy.
            callback.manager.contactList = (ContactList) list2.clone();
            entries = callback.manager.contactList;
        } else if (listType == 1) {
            Debugger.i("MO", "Got Group List");
            PttService manager = callback.manager;
            // The selector is told only after groupList holds the new clone, and channel listeners
            // then get ListenerDispatchTask(5).
            manager.groups = (GroupList) list2.clone();
            manager.deviceCounter.onConfigOrGroupListChange();
            entries = callback.manager.groups;
            Dispatcher channelListener = callback.pendingQueue;
            BleScanCallbacks[] emptyListeners = new BleScanCallbacks[0];
            Object[] snapshot;
            synchronized (channelListener) {
                snapshot = channelListener.getItems().toArray(emptyListeners);
            }
            for (BleScanCallbacks listener : (BleScanCallbacks[]) snapshot) {
                Handler handler = callback.handler;
                handler.post(new ListenerDispatchTask(listener, 5));
            }
        } else {
            // Any type other than 0 or 1 is cast to GroupMemberList, so a payload of another class
            // fails here with ClassCastException.
            callback.manager.groupMembers = (GroupMemberList) list2.clone();
            GroupMemberList list3 = callback.manager.groupMembers;
            entries = list3;
            com.bumptech.glide.d_2.u(new StringBuilder("Got Group Presence List: "),
                    entries != null ? com.bumptech.glide.d_2.k(new StringBuilder().append(entries.name).append("("), list3.id, ")")
                    : "null", "MO");
        }

        Configuration Global = callback.manager.getConfiguration();
        // The default callee is checked only against a list of its own type; an id above 0 missing
        // from the new list resets id and type to 0 and saves at once. Example: default group 5
        // absent from a new group list resets both to 0.
        if (Global != null && Global.defaultCalleeType.use == list2.type) {
            int id = Global.defaultCalleeId.use;
            if (id > 0 && list2.getEntryById(id) == null) {
                Debugger.w("MO", "Can't find default callee. Reset it");
                Global.defaultCalleeId.use = 0;
                Global.defaultCalleeType.use = 0;
                callback.manager.configFileManager.saveConfig();
                BleScanCallbacks[] listeners = (BleScanCallbacks[]) callback.pendingQueue.toArray2(new BleScanCallbacks[0]);
                for (BleScanCallbacks l : listeners) {
                    // Listeners get the changed config with code 1, then ListenerDispatchTask(6).
                    callback.handler.post(new ConfigurationRunnable(l, Global, 1));
                    Handler handler = callback.handler;
                    handler.post(new ListenerDispatchTask(l, 6));
                }
            }
        }

        // Listeners get a DispatchTask carrying the stored clone, not the incoming payload; a null
        // stored list is only logged.
        if (entries != null) {
            BleScanCallbacks[] listeners = (BleScanCallbacks[]) callback.pendingQueue.toArray2(new BleScanCallbacks[0]);
            for (BleScanCallbacks l : listeners) {
                callback.handler.post(new DispatchTask(l, 0, entries));
            }
        } else {
            Debugger.w("MO", "null list in listData");
        }
    }

    /**
     * Handles type 28: owner is a ManagerCallbacks and payload the ProvisionInfo. A configUrl that
     * differs from the current config deletes that config and closes the active call handler; the
     * provision info is then stored and written encrypted, or marked dirty when core state is 10.
     */
    private final void applyProvisionConfig() {
        ManagerCallbacks callbacks = (ManagerCallbacks) this.owner;
        Configuration.ProvisionInfo provisionInfo = (Configuration.ProvisionInfo) this.payload;
        Configuration configuration = callbacks.manager.getConfiguration();
        // With no current config the URL comparison is skipped, so provisioning never deletes
        // anything in that case.
        if (configuration != null && !provisionInfo.configUrl.equals(configuration.configUrl)) {
            Debugger.w("MO", "provisionConfig.configUrl does not match config.configUrl. Delete config.");
            Debugger.s("MO", "provisionConfig.configUrl=" + provisionInfo.configUrl);
            com.bumptech.glide.d_2.u(new StringBuilder("config.configUrl="), configuration.configUrl, "MO");
            callbacks.manager.configFileManager.deleteConfig();
            CallEventHandler activeCallHandler = callbacks.manager.activeCallHandler;
            if (activeCallHandler != null) {
                activeCallHandler.close();
            }
        }
        PttService manager = callbacks.manager;
        boolean save = manager.getCoreState() != 10;
        ConfigFileManager configFileManager = manager.configFileManager;
        synchronized (configFileManager) {
            // The debug log filter is set to 31 whenever provision info is stored, whatever the
            // save decision.
            DebugLogger.setFilter(31);
            configFileManager.provisionInfo = provisionInfo;
            if (save) {
                Debugger.i("CH", "saveProvisionConfig");
                // provisionDirty is cleared only when the write reports success, so a failed write
                // leaves no change in the dirty flag here.
                if (configFileManager.writeConfigFile("provision.enc",
                        configFileManager.jsonParser.getConfigurationParser().asJsonString(configFileManager.provisionInfo),
                        "config_key_json_provision")) {
                    configFileManager.provisionDirty = false;
                }
            } else {
                configFileManager.provisionDirty = true;
            }
        }
    }

    @Override
    public final void run() {
        // These locals are shared across branches: noOrdinal is the fallback switch value for a
        // null BLE error type, count doubles as a loop index and a flag, and storedState, lastCall
        // and groupEntry start null so a skipped lookup leaves them null.
        int kind = type;
        int noOrdinal = -1;
        int count = 0;
        String storedState = null;
        AbstractCallHistEntry lastCall = null;
        GroupList.Entry groupEntry = null;
        switch (kind) {
            // Type 0: the finally block makes the executor schedule its next task even when this
            // task throws, so one failure does not stall the queue; the exception still
            // propagates.
            case 0:
                {
                    SerialExecutor executor = (SerialExecutor) owner;
                    Runnable task = (Runnable) this.payload;
                    try {
                        task.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            // Type 1 hands a retrieved Typeface to the font callback.
            case 1:
                ((ResourcesCompat.FontCallback) owner).onFontRetrieved((Typeface) this.payload);
                return;
            // Type 3 logs the fragment violation, then rethrows it so the handler thread fails;
            // the fetched default policy is not consulted.
            case 3:
                {
                    String fragmentName = (String) owner;
                    Violation violation = (Violation) this.payload;
                    FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                    Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                    throw violation;
                }
            // Type 4 forwards the payload Runnable to the dispatch queue with an empty coroutine
            // context.
            case 4:
                ((DispatchQueue) owner).dispatchAndEnqueue(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (Runnable) this.payload);
                return;
            // Type 5 posts a StartupTask on the main looper after 5000 ms plus a random 0 to 999
            // ms, because nextInt(1000) returns 0 to 999; on Android P and later an async handler
            // is used.
            case 5:
                {
                    Context context = (Context) this.payload;
                    Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? HandlerCompat.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new StartupTask(context, 0), delay + 5000);
                    return;
                }
            // Type 6 passes the new window layout info to the consumer; type 7 sets the player's
            // preferred device from the controller's outputDevice.
            case 6:
                {
                    androidx.core.util.Consumer<androidx.window.layout.WindowLayoutInfo> tracker = (androidx.core.util.Consumer<androidx.window.layout.WindowLayoutInfo>) owner;
                    androidx.window.layout.WindowLayoutInfo newLayoutInfo = (androidx.window.layout.WindowLayoutInfo) this.payload;
                    tracker.accept(newLayoutInfo);
                    return;
                }
            case 7:
                {
                    VoiceAudioController audio = (VoiceAudioController) owner;
                    ((AudioPlayer) this.payload).setPreferredDevice(audio.outputDevice);
                    return;
                }
            // Type 8 shows a long toast describing a BLE error; the error type goes through a
            // switch map, and a null type yields -1, which like any unmapped value shows the
            // unknown string.
            case 8:
                {
                    android.support.v4.media.session.n_2 errorEvent = (android.support.v4.media.session.n_2) owner;
                    PttActivity2 activity = (PttActivity2) this.payload;
                    int requestCode = PttActivity2.REQUEST_CODE_NONE;
                    RxBleDevice device = (RxBleDevice) errorEvent.d;
                    String name;
                    // Without a device the name is empty, which only matters for the messages that
                    // include a device name.
                    if (device != null) {
                        name = device.getName();
                    } else {
                        name = "";
                    }
                    ESChatBleManagerError.Type errorType = (ESChatBleManagerError.Type) errorEvent.c;
                    String string;
                    switch (errorType != null
                            ? BleErrorTypeSwitchMap.$SwitchMap$com$milalia$eptt$android$service$ESChatBleManagerError$Type[errorType.ordinal()]
                            : noOrdinal) {
                        case 1:
                            string = activity.getString(R.string.ble_error_client_state);
                            break;
                        case 2:
                            string = activity.getString(R.string.ble_error_scan);
                            break;
                        case 3:
                            string = activity.getString(R.string.ble_error_bonding);
                            break;
                        case 4:
                            string = activity.getString(R.string.ble_error_connect, name);
                            break;
                        case 5:
                            string = activity.getString(R.string.ble_error_connect_state, name);
                            break;
                        case 6:
                            string = activity.getString(R.string.ble_error_disconnect, name);
                            break;
                        case 7:
                            string = activity.getString(R.string.ble_error_notifications, name);
                            break;
                        default:
                            string = activity.getString(R.string.unknown);
                            break;
                    }
                    FragmentActivityExtKt.showToast(Toast.LENGTH_LONG, activity, string);
                    return;
                }
            // Type 9 replaces the widget's fragment container with the fragment named by the mode;
            // a mode without a fragment name does nothing.
            case 9:
                {
                    ESChatWidgetMode mode = (ESChatWidgetMode) owner;
                    ESChatWidget widget = (ESChatWidget) this.payload;
                    int widgetCount = ESChatWidget.instanceCount;
                    Debugger.i("EWT", "swapFragment mode=" + mode.name() + " f=" + mode.getFragment());
                    try {
                        String fragment = mode.getFragment();
                        if (fragment != null) {
                            FragmentActivity hostingActivity = widget.hostingActivity;
                            // An unset hostingActivity raises Kotlin's uninitialized-property
                            // exception; being a runtime exception, it is not caught by the
                            // NullPointerException handler below.
                            if (hostingActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("hostingActivity");
                                throw null;
                            }
                            FragmentManager fragmentManager = hostingActivity.getSupportFragmentManager();
                            // The swap is skipped once the fragment manager has saved state;
                            // otherwise it commits at once, allowing state loss.
                            if (!fragmentManager.isStateSaved()) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                FragmentFactory factory = fragmentManager.getFragmentFactory();
                                Context context = widget.hostingActivity;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("hostingActivity");
                                    throw null;
                                }
                                context.getClassLoader();
                                transaction.replace(R.id.eschat_widget_fragment_container, factory.instantiate(context.getClassLoader(), fragment), null);
                                transaction.commitNowAllowingStateLoss();
                            } else {
                                Debugger.w("EWT", "swapFragment skipped");
                            }
                        }
                    } catch (NullPointerException ex) {
                        // A NullPointerException during the swap marks the widget as failed
                        // instead of crashing.
                        widget.swapFailed = true;
                    }
                    return;
                }
            // Types 10, 11 and 13 assume the BLE manager's state listener is a
            // PTTButtonSettingFragment; a scan result without a device is ignored.
            case 10:
                {
                    RxBleManager bleManager = (RxBleManager) owner;
                    RxBleClient.State state = (RxBleClient.State) this.payload;
                    ((PTTButtonSettingFragment) bleManager.bleStateListener).onStateChange(state);
                    return;
                }
            case 11:
                {
                    RxBleManager bleManager = (RxBleManager) owner;
                    ScanResult scanResult = (ScanResult) this.payload;
                    PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) bleManager.bleStateListener;
                    if (scanResult.getBleDevice() != null) {
                        RxBleDevice bleDevice = scanResult.getBleDevice();
                        fragment.updateDeviceList(bleDevice);
                    }
                    return;
                }
            // Type 12 wraps the error type with no device, so the resulting toast uses an empty
            // device name.
            case 12:
                {
                    RxBleManager bleManager = (RxBleManager) owner;
                    ESChatBleManagerError.Type errorType = (ESChatBleManagerError.Type) this.payload;
                    bleManager.bleErrorListener.onSessionTokenChanged(new android.support.v4.media.session.n_2(null, errorType));
                    return;
                }
            // Type 13 logs the new connection state beside the state of the device already known
            // under that MAC address; an unknown device or null state logs "null".
            case 13:
                {
                    RxBleManager bleManager = (RxBleManager) owner;
                    RxBleDevice device = (RxBleDevice) this.payload;
                    PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) bleManager.bleStateListener;
                    StringBuilder builder = new StringBuilder("connection state updated: ").append(device.getName())
                            .append(',').append(device.getConnectionState().name()).append(", ");
                    RxBleDevice knownDevice = fragment.getDeviceMap().get(device.getMacAddress());
                    if (knownDevice != null) {
                        RxBleConnection.RxBleConnectionState connectionState = knownDevice.getConnectionState();
                        if (connectionState != null) {
                            storedState = connectionState.name();
                        }
                    }
                    Debugger.i("BLEPREF", builder.append(storedState).toString());
                    Debugger.s("BLEPREF", "address " + device.getMacAddress() + " ");
                    fragment.updateDeviceList(device);
                    return;
                }
            // Type 14 is one floor retry: success logs the attempt count, failure re-enters
            // retryFloorRequest.
            case 14:
                {
                    EmergencyCallManager callManager = (EmergencyCallManager) owner;
                    EmergencyCall call = (EmergencyCall) this.payload;
                    if (callManager.requestFloorForMo(call)) {
                        com.bumptech.glide.c_2.b(new StringBuilder("Got floor on attempt="), callManager.floorAttempts, "ESCCallMan");
                    } else {
                        callManager.retryFloorRequest(call);
                    }
                    return;
                }
            // Type 15 releases the payload wake lock.
            case 15:
                ChannelSelector.releaseWakeLock((PowerManager.WakeLock) this.payload);
                return;
            // Type 16 runs a looper thread for the manager; looper and handler are published under
            // the lock and notifyAll wakes the waiter, which must wait on the same object. loop()
            // blocks until the looper quits, after which both fields are cleared.
            case 16:
                {
                    PttService manager = (PttService) owner;
                    Object lock = this.payload;
                    Log.i("ESCMan", "Start");
                    synchronized (lock) {
                        Looper.prepare();
                        manager.looper = Looper.myLooper();
                        manager.handler = new Handler(manager.looper);
                        lock.notifyAll();
                    }
                    Looper.loop();
                    manager.handler = null;
                    manager.looper = null;
                    Log.i("ESCMan", "Exit");
                    return;
                }
            // Type 17 finishes service start: it checks suspension, starts the core manager and
            // startup monitor, handles the intent's action unless suspended, then starts the core
            // if it is not ready.
            case 17:
                {
                    ESChatService service = (ESChatService) owner;
                    Intent intent = (Intent) this.payload;
                    boolean serviceStarted = service.serviceStarted;
                    Debugger.i("ESCSERV", "continue onStartCommand");
                    // Suspension is checked only on Android P and later; earlier versions are
                    // treated as not suspended.
                    boolean suspended = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? service.coreManager.processSuspensionState() : false;
                    service.coreManager.onServiceStart();
                    StartupMonitor startupMonitor = service.coreManager.startupMonitor;
                    if (startupMonitor != null) {
                        startupMonitor.start();
                    }
                    if (!suspended) {
                        if (intent != null) {
                            IntentSender intentHandler = service.serviceHelper;
                            EmergencyCallManager callManager = intentHandler.owner.callManager;
                            String action = intent.getAction();
                            Debugger.i("SIH", "handleIntent: " + action);
                            // A start request is ignored while an emergency is already active;
                            // without the buffer-mode extra a normal emergency call is started.
                            if ("com.milalia.eptt.android.START_EMERGENCY_CALL".equals(action)) {
                                Debugger.i("SIH", "start emergency call isAlreadyActive=" + callManager.isEmergencyActive());
                                if (!callManager.isEmergencyActive()) {
                                    BaseBundle extras = intent.getExtras();
                                    // Buffer mode enters AMR emergency mode; with
                                    // DELIVER_TO_NEXT_ADHOC_CALL the buffer is aimed at the next
                                    // ad hoc call through pendingDelivery with deliveryCallIndex
                                    // -1.
                                    if (extras != null && extras.getBoolean("com.milalia.eptt.android.BUFFER_MODE")) {
                                        if (extras.getBoolean("com.milalia.eptt.android.DELIVER_TO_NEXT_ADHOC_CALL")) {
                                            Debugger.i("ESCCallMan", "setDeliverToNextAdhocCall");
                                            callManager.pendingDelivery = true;
                                            callManager.deliveryCallIndex = -1;
                                        }
                                        Debugger.w("ESCCallMan", "startAmrEmergencyCall");
                                        callManager.context.prepareEmergency();
                                        callManager.amrInEmergencyMode = true;
                                        callManager.audioController.setEmergencyMode(EmergencyMode.AMR);
                                        Debugger.i("ESCCallMan", "startRecordingEmergencyVoiceBurst: " + callManager.amrAudioSession);
                                        // Recording is set up only when no AMR session exists, so
                                        // a repeated request does not start a second recording.
                                        if (callManager.amrAudioSession == null) {
                                            PttState pttController = ((EmergencyCallManager) callManager.ownerHolder.target).callHandler;
                                            pttController.handler.post(new androidx.activity.b_2(20, pttController));
                                            (callManager.amrAudioSession = new EmergencyVoiceSession(callManager.audioController, callManager.context.scheduler))
                                                    .setListener(callManager.ownerHolder);
                                            VoiceAudioController audio = callManager.audioController;
                                            EmergencyVoiceSession recording = callManager.amrAudioSession;
                                            if (recording != null) {
                                                audio.callVolumeController.b();
                                                audio.setupAudio(true, true);
                                                if (!audio.tunables.alwaysUseNarrowbandVocoder) {
                                                    int quality;
                                                    // Same quality rule as AMR calls in createCall:
                                                    // index 7 when selected, else index 4; narrowband is
                                                    // off only for quality 11.
                                                    if (audio.vocoderQualityIndex == 7) {
                                                        quality = VoiceAudioController.qualityLevels[7];
                                                    } else {
                                                        quality = VoiceAudioController.qualityLevels[4];
                                                    }
                                                    audio.vocoder.setQuality(quality);
                                                    audio.recorder.setNarrowband(quality != 11);
                                                }
                                                audio.numFrames = audio.vocoder.getNumFrames();
                                                audio.emergencyRecorder = recording;
                                                recording.startRecord();
                                                // recordingState[8] is set under its lock before
                                                // startVoiceRecordInternal(8) is called.
                                                synchronized (audio.recordingState) {
                                                    audio.recordingState[8] = 1;
                                                }
                                                audio.startVoiceRecordInternal(8);
                                            }
                                            EmergencyTimer timer = callManager.emergencyTimer;
                                            // The emergency timer is scheduled 30000 ms after
                                            // recording starts.
                                            timer.callManager.context.scheduler.schedule(timer, 30000L);
                                        }
                                        CallCoordinator coordinator = callManager.emergencyMessenger;
                                        Dispatcher listeners = coordinator.listeners;
                                        ServiceFilter[] emptyFilters = new ServiceFilter[0];
                                        Object[] snapshot;
                                        synchronized (listeners) {
                                            snapshot = listeners.getItems().toArray(emptyFilters);
                                        }
                                        ServiceFilter[] filters = (ServiceFilter[]) snapshot;
                                        LogHelper.logInt(new StringBuilder("deliver to "), filters.length, "CMO");
                                        // With no filters registered the start is recorded in
                                        // recordStartPending instead of being dropped; otherwise
                                        // each filter gets a PttNotifyTask with code 1.
                                        if (filters.length > 0) {
                                            int length = filters.length;
                                            for (; count < length; count++) {
                                                ServiceFilter filter = filters[count];
                                                Handler handler = coordinator.handler;
                                                handler.post(new PttNotifyTask(filter, 1));
                                            }
                                        } else {
                                            Debugger.i("CMO", "amrEmergencyRecordStart pending");
                                            coordinator.recordStartPending = true;
                                        }
                                    } else {
                                        callManager.startEmergencyCall();
                                    }
                                }
                            } else if ("com.milalia.eptt.android.CANCEL_EMERGENCY_CALL".equals(action)) {
                                // With an active emergency, INITIATOR cancels the call and AMR
                                // modes cancel the recording; with none active the AMR cancel
                                // still runs.
                                Debugger.i("SIH", "cancel emergency call isActive=" + callManager.isEmergencyActive());
                                if (callManager.isEmergencyActive()) {
                                    EmergencyMode mode = callManager.getEmergencyMode();
                                    if (mode == EmergencyMode.INITIATOR) {
                                        callManager.cancelEmergencyCall(false);
                                    } else if (mode == EmergencyMode.AMR || mode == EmergencyMode.AMR_DELIVERED) {
                                        callManager.cancelAmrEmergencyCall(null, false);
                                    }
                                } else {
                                    callManager.cancelAmrEmergencyCall(null, false);
                                }
                            } else if ("com.milalia.eptt.android.PTT_PRESS".equals(action)) {
                                // PTT_PRESS with RESTART_LAST_CALL first re-opens the most recent
                                // call; the debounce task's third argument is false only when a
                                // last call was found.
                                Debugger.i("SIH", "PTT_PRESS");
                                PttService core = intentHandler.owner;
                                PttState pttController = core.pttState;
                                TaggedDispatcher callHistory = core.recentsManager;
                                BaseBundle extras = intent.getExtras();
                                if (extras != null && extras.getBoolean("com.milalia.eptt.android.RESTART_LAST_CALL")) {
                                    if (callHistory != null) {
                                        lastCall = ((RecentsDatabase) callHistory.primary).getRecentCall(-1L);
                                    }
                                    if (lastCall != null) {
                                        Debugger.i("SIH", "restart last call");
                                        intentHandler.owner.callManager.handleCallHistoryEvent(lastCall);
                                        pttController.handler.post(new PttDebounceTask(pttController, false, false, 4, false));
                                    } else {
                                        pttController.handler.post(new PttDebounceTask(pttController, false, true, 4, false));
                                    }
                                } else {
                                    pttController.handler.post(new PttDebounceTask(pttController, false, true, 4, false));
                                }
                            } else if ("com.milalia.eptt.android.PTT_RELEASE".equals(action)) {
                                Debugger.i("SIH", "PTT_RELEASE");
                                PttState pttController = intentHandler.owner.pttState;
                                // PTT_RELEASE posts a deferred action with code 4 to the PTT state
                                // handler.
                                pttController.handler.post(new DeferredActionTask(4, pttController, false));
                            } else if ("android.intent.action.MEDIA_BUTTON".equals(action)) {
                                androidx.emoji2.text.s_2 mediaButtonHandler = intentHandler.owner.serviceHelper.mediaButtonSession;
                                // Media button intents are forwarded only when a session exists
                                // and the intent carries a KEY_EVENT extra; a null key event
                                // throws IllegalArgumentException.
                                if (mediaButtonHandler != null && (android.support.v4.media.session.n_2) mediaButtonHandler.c != null) {
                                    Debugger.i("MBA", "handleIntent: " + intent);
                                    android.support.v4.media.session.n_2 mediaSession = (android.support.v4.media.session.n_2) mediaButtonHandler.c;
                                    if (mediaSession != null && "android.intent.action.MEDIA_BUTTON".equals(intent.getAction())
                                            && intent.hasExtra("android.intent.extra.KEY_EVENT")) {
                                        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                                        android.support.v4.media.session.n_2 controller = (android.support.v4.media.session.n_2) mediaSession.c;
                                        if (keyEvent == null) {
                                            throw new IllegalArgumentException("KeyEvent may not be null");
                                        }
                                        ((android.support.v4.media.session.i_2) controller.b).b(keyEvent);
                                    }
                                }
                            } else if ("com.milalia.eptt.android.START_CALL".equals(action)) {
                                // Missing extras default to group and user -1 with no emergency or
                                // buffer delivery.
                                BaseBundle extras = intent.getExtras();
                                int groupId;
                                int userId;
                                boolean deliverBuffer;
                                boolean emergency;
                                if (extras != null) {
                                    groupId = extras.getInt("com.milalia.eptt.android.TO_GROUP", -1);
                                    userId = extras.getInt("com.milalia.eptt.android.TO_USER", -1);
                                    emergency = extras.getBoolean("com.milalia.eptt.android.IS_EMERGENCY");
                                    deliverBuffer = extras.getBoolean("com.milalia.eptt.android.DELIVER_BUFFER");
                                } else {
                                    groupId = -1;
                                    userId = -1;
                                    deliverBuffer = false;
                                    emergency = false;
                                }
                                // A positive user id takes priority over any group id and starts
                                // an ad hoc call; otherwise the group must exist in the current
                                // list.
                                if (userId > 0) {
                                    com.bumptech.glide.e_2.b(userId, "Start call to uid=", "SIH");
                                    if (deliverBuffer) {
                                        Debugger.i("ESCCallMan", "setDeliverToNextAdhocCall");
                                        callManager.pendingDelivery = true;
                                        callManager.deliveryCallIndex = -1;
                                    }
                                    app.call2.CallManager callStarter = callManager.floorController;
                                    StartAdhocCallTask startTask = new StartAdhocCallTask(callStarter, userId, null);
                                    callStarter.taskRunner.submit(startTask);
                                } else {
                                    GroupList groupList = intentHandler.owner.groups;
                                    if (groupList != null) {
                                        groupEntry = groupList.getEntryByGid(groupId);
                                    }
                                    if (groupEntry != null) {
                                        com.bumptech.glide.e_2.b(groupId, "Start call to gid=", "SIH");
                                        if (deliverBuffer) {
                                            com.bumptech.glide.e_2.b(groupId, "setDeliverBufferToGroup gid=", "ESCCallMan");
                                            // Delivering a buffer to a group clears
                                            // pendingDelivery and targets that group id, the
                                            // reverse of the ad hoc setting above.
                                            callManager.pendingDelivery = false;
                                            callManager.deliveryCallIndex = groupId;
                                        }
                                        callManager.floorController.scheduleGroupUpdate(groupEntry, emergency);
                                    } else {
                                        Debugger.w("SIH", "Could not find group " + groupId + " to start call to");
                                    }
                                }
                            } else if ("com.milalia.eptt.android.SET_CHANNEL_RX".equals(action)) {
                                // SET_CHANNEL_RX needs both CHANNEL_ID and ENABLE; each channel
                                // intent here switches the selector to manual override first.
                                Debugger.i("SIH", "SET_CHANNEL_RX");
                                BaseBundle extras = intent.getExtras();
                                if (extras != null && extras.containsKey("com.milalia.eptt.android.CHANNEL_ID")
                                        && extras.containsKey("com.milalia.eptt.android.ENABLE")) {
                                    intentHandler.owner.deviceCounter.enableManualOverride();
                                    int channelId = extras.getInt("com.milalia.eptt.android.CHANNEL_ID");
                                    boolean enable = extras.getBoolean("com.milalia.eptt.android.ENABLE");
                                    GroupList groupList = intentHandler.owner.groups;
                                    if (groupList != null) {
                                        groupEntry = groupList.getEntryByGid(channelId);
                                    }
                                    if (groupEntry != null) {
                                        // Disabling a channel with an active call ends that call
                                        // with code 28 and sets count to 1, which skips the DND
                                        // update below; otherwise DND is set to the opposite of
                                        // enable.
                                        if (!enable) {
                                            EmergencyCall groupCall = intentHandler.owner.callManager.findActiveCallByGroup(channelId, false);
                                            if (groupCall != null) {
                                                Debugger.i("SIH", "End call for gid " + channelId);
                                                groupCall.end(28);
                                                count = 1;
                                            }
                                        }
                                        if (count == 0) {
                                            DndState state = new DndState();
                                            state.entry = groupEntry;
                                            state.state = !enable;
                                            intentHandler.owner.onDndStateChanged(state);
                                        }
                                    } else {
                                        Debugger.w("SIH", "Could not find group " + channelId + " to set channel rx");
                                    }
                                } else {
                                    Debugger.w("SIH", "no extras in SET_CHANNEL_RX");
                                }
                            } else if ("com.milalia.eptt.android.SET_CHANNEL_TX".equals(action)) {
                                // SET_CHANNEL_TX selects an existing group; a negative id for a
                                // group that does not exist clears the selection, while any other
                                // unknown id changes nothing.
                                Debugger.i("SIH", "SET_CHANNEL_TX");
                                BaseBundle extras = intent.getExtras();
                                if (extras != null && extras.containsKey("com.milalia.eptt.android.CHANNEL_ID")) {
                                    intentHandler.owner.deviceCounter.enableManualOverride();
                                    int channelId = extras.getInt("com.milalia.eptt.android.CHANNEL_ID");
                                    ChannelSelectorManager selector = intentHandler.owner.deviceCounter;
                                    PttService selectorCore = selector.service;
                                    boolean available = selectorCore.groupExists(channelId, null);
                                    ESChatChannelSelectorListener$Source source = ESChatChannelSelectorListener$Source.INTENT;
                                    if (available) {
                                        GroupList groupList = selectorCore.groups;
                                        selector.setCurrentChannel(groupList != null ? groupList.getEntryByGid(channelId) : groupEntry,
                                                true, source, 0, true, true);
                                    } else if (channelId < 0) {
                                        selector.setCurrentChannel(null, true, source, 0, true, false);
                                    }
                                } else {
                                    Debugger.w("SIH", "no extras in SET_CHANNEL_TX");
                                }
                            } else if ("com.milalia.eptt.android.QUERY_CHANNEL_RX".equals(action)) {
                                // QUERY_CHANNEL_RX broadcasts ENABLED as the opposite of the
                                // group's blocked flag; an unknown group sends no reply.
                                Debugger.i("SIH", "QUERY_CHANNEL_RX");
                                BaseBundle extras = intent.getExtras();
                                if (extras != null && extras.containsKey("com.milalia.eptt.android.CHANNEL_ID")) {
                                    intentHandler.owner.deviceCounter.enableManualOverride();
                                    int channelId = extras.getInt("com.milalia.eptt.android.CHANNEL_ID");
                                    GroupList groupList = intentHandler.owner.groups;
                                    if (groupList != null) {
                                        groupEntry = groupList.getEntryByGid(channelId);
                                    }
                                    if (groupEntry != null) {
                                        boolean enabled = !groupEntry.blocked;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("com.milalia.eptt.android.CHANNEL_ID", channelId);
                                        bundle.putBoolean("com.milalia.eptt.android.ENABLED", enabled);
                                        intentHandler.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CHANNEL_STATUS_RX");
                                    }
                                } else {
                                    Debugger.w("SIH", "no extras in QUERY_CHANNEL_RX");
                                }
                            } else if ("com.milalia.eptt.android.QUERY_CHANNEL_TX".equals(action)) {
                                // QUERY_CHANNEL_TX always replies, using -1 when no TX channel is
                                // selected.
                                intentHandler.owner.deviceCounter.enableManualOverride();
                                List.Entry selectedTx = intentHandler.owner.deviceCounter.getCurrentEntry();
                                if (selectedTx != null) {
                                    int id = selectedTx.id;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("com.milalia.eptt.android.CHANNEL_ID", id);
                                    intentHandler.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CHANNEL_SELECTED_TX");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("com.milalia.eptt.android.CHANNEL_ID", -1);
                                    intentHandler.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CHANNEL_SELECTED_TX");
                                }
                            } else if ("com.milalia.eptt.android.SET_GLOBAL_DND".equals(action)) {
                                Debugger.i("SIH", "SET_GLOBAL_DND");
                                BaseBundle extras = intent.getExtras();
                                if (extras != null && extras.containsKey("com.milalia.eptt.android.ENABLE")) {
                                    // SET_GLOBAL_DND maps ENABLE to 1 or 0 for the scheduler.
                                    int enable = extras.getBoolean("com.milalia.eptt.android.ENABLE") ? 1 : 0;
                                    intentHandler.owner.ioScheduler.setUserDnd(enable);
                                } else {
                                    Debugger.w("SIH", "no extras in SET_GLOBAL_DND");
                                }
                            }
                        }
                    } else {
                        com.bumptech.glide.d_2.u(new StringBuilder("onStartCommand: Suspended: Ignored Intent: "),
                                intent != null ? intent.getPackage() + "/" + intent.getAction() : "null", "ESCSERV");
                    }
                    PttService core = service.coreManager;
                    // The core is started under its own lock only when not ready; the log filter
                    // from featureKeyInts[5] is applied first.
                    if (core != null && !core.isCoreReady()) {
                        PttService startCore = service.coreManager;
                        synchronized (startCore) {
                            Configuration configuration = startCore.configFileManager.getConfig();
                            if (configuration != null) {
                                DebugLogger.setFilter(configuration.featureKeyInts[5]);
                                startCore.logFilter.setDebugFilter(configuration.featureKeyInts[5]);
                            }
                            Debugger.i("ESCMan", "startCore");
                            startCore.fileLogger.storeLogcatFile("logcat-startcore.txt");
                            VoiceAudioController audio = startCore.serviceHelper;
                            if (audio != null) {
                                audio.waitForInit();
                            }
                            // With an activation code the core starts normally; without one,
                            // Kyocera devices on Android Q and later, or DuraForce Pro 2 on P and
                            // later, only get their keys assigned.
                            if (startCore.configFileManager.getActivationCode() != null) {
                                startCore.startWithActivation();
                            } else {
                                androidx.appcompat.widget.x_2 contextHolder = startCore.bluetoothButton;
                                if (contextHolder != null) {
                                    PlatformTunables tunables = PlatformTunablesHelper.tunables();
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    if (sdkInt >= Build.VERSION_CODES.P && tunables instanceof KyoceraDuraForcePro2
                                            || sdkInt >= Build.VERSION_CODES.Q && tunables instanceof Kyocera) {
                                        KyoceraNewButtonReceiver.assignKeys((Context) contextHolder.a);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            // Types 18, 19, 21 and 22 cast the filter to CallManagerEventListener and dispatch one
            // event; type 19 reads the manager's current emergency call when it runs.
            case 18:
                {
                    ServiceFilter filter = (ServiceFilter) owner;
                    AutoCallState state = (AutoCallState) this.payload;
                    CallManagerEventListener listener = (CallManagerEventListener) filter;
                    listener.dispatchEvent(new AutomatedCallTesterStateChange(state));
                    return;
                }
            case 19:
                {
                    CallCoordinator coordinator = (CallCoordinator) owner;
                    ServiceFilter filter = (ServiceFilter) this.payload;
                    EmergencyCall emergencyCall = coordinator.controller.emergencyCall;
                    CallManagerEventListener listener = (CallManagerEventListener) filter;
                    listener.dispatchEvent(new EmergencyRecordComplete(emergencyCall));
                    return;
                }
            case 20:
                createCall();
                return;
            case 21:
                {
                    ServiceFilter filter = (ServiceFilter) owner;
                    CallHistEntry entry = (CallHistEntry) this.payload;
                    CallManagerEventListener listener = (CallManagerEventListener) filter;
                    listener.dispatchEvent(new CallHistoryEntry(entry));
                    return;
                }
            case 22:
                {
                    ServiceFilter filter = (ServiceFilter) owner;
                    GroupList.Entry group = (GroupList.Entry) this.payload;
                    CallManagerEventListener listener = (CallManagerEventListener) filter;
                    listener.dispatchEvent(new SelectedGroupTxChanged(group));
                    return;
                }
            // Types 23 and 24 wrap a voice quality report with the reporter's call and send it to
            // its listener.
            case 23:
                {
                    CallFloorNotifier reporter = (CallFloorNotifier) owner;
                    VoiceQualityTxReport report = (VoiceQualityTxReport) this.payload;
                    VoiceQualityReportTxEvent event = new VoiceQualityReportTxEvent(reporter.call, report);
                    reporter.listener.dispatchEvent(event);
                    return;
                }
            case 24:
                {
                    CallFloorNotifier reporter = (CallFloorNotifier) owner;
                    VoiceQualityRxReport report = (VoiceQualityRxReport) this.payload;
                    VoiceQualityReportRxEvent event = new VoiceQualityReportRxEvent(reporter.call, report);
                    reporter.listener.dispatchEvent(event);
                    return;
                }
            // Type 25 delivers location results to the listener.
            case 25:
                {
                    ServiceBase locationListener = (ServiceBase) owner;
                    HashMap locations = (HashMap) this.payload;
                    LocationManagerEventListener listener = (LocationManagerEventListener) locationListener;
                    listener.dispatchEvent(new LocationResults(locations));
                    return;
                }
            case 26:
                applyConfig();
                return;
            case 27:
                applyListData();
                return;
            case 28:
                applyProvisionConfig();
                return;
            // Default covers type 2 and any value above 28; the owner is cast to
            // ESChatEventListener and receives a list-manager-available event.
            default:
                {
                    BleScanCallbacks callbacks = (BleScanCallbacks) owner;
                    ListManagementDispatcher lm = (ListManagementDispatcher) this.payload;
                    ESChatEventListener listener = (ESChatEventListener) callbacks;
                    listener.dispatchEvent(new ListManagerAvailableEvent(lm));
                    return;
                }
        }
    }
}
