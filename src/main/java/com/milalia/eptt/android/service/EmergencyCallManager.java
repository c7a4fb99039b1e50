/*
 * Keeps this service's list of live calls, the call chosen for transmit, the call chosen for
 * receive, and the one call this handset treats as its own emergency call. The constructor makes a
 * CallCoordinator the listener of the core's CallManager and of every call instance the manager
 * already holds, so call events reach this manager through that coordinator. Most effects are
 * posted rather than run in place: state changes go to the PttState handler, call actions go to
 * each CallInstance's task runner, and listener notices go to the coordinator's handler. The
 * emergency mode given to the audio controller is recomputed from the call list whenever a call
 * ends or leaves emergency. callHandler is not set by the constructor, so it must be assigned
 * before any method that posts to it runs.
 */
package com.milalia.eptt.android.service;

import android.os.Bundle;

import app.audio.VoiceAudioController;
import app.call2.AdhocInviteByEntries;
import app.call2.AdhocInviteEntry;
import app.call2.AutoCallRunnable;
import app.call2.CallEventTask;
import app.call2.CallInstance;
import app.call2.CallManager;
import app.call2.StartAdhocCallTask;
import app.events.CallFloorNotifier;
import app.snackbar.Dispatcher;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.ChannelCandidate;
import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.common.GroupCallHistEntry;
import com.milalia.eptt.android.common.IndividualCallHistEntry;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.EmergencyVoiceSession;
import com.milalia.eptt.jcommon.EmergencyVoiceListener;
import logging.LogHelper;
import app.audio2.AudioPlayer;
import app.dispatch.TaggedDispatcher;
import tasks.SwitchedRunnable;
import app.tasks.CallTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmergencyCallManager {
    /**
     * The owning service. Configuration, groups, contacts, the channel selector (deviceCounter),
     * the core service and the main handler are all read through it.
     */
    public final PttService context;
    /**
     * The core's call module, taken from coreManager.coreClient.callModule. Group calls, ad hoc
     * calls, floor release and emergency cancel are posted to its task runner.
     */
    public final CallManager floorController;
    /**
     * Receives the CallManager's events and the events of every call instance. When it has no
     * listeners, it also holds the pending flags that cancel and delivery set.
     */
    public final CallCoordinator emergencyMessenger;
    public final VoiceAudioController audioController;
    public final ManagerCallbacks eventDispatcher;
    /**
     * Holds EmergencyCall objects in the order they were added. Every read and write synchronizes
     * on the list itself, except the unlocked isEmpty check in hasActiveCalls. The capacity of 8
     * is only the starting size.
     */
    public final ArrayList activeCalls = new ArrayList<>(8);
    /**
     * The call that PTT transmits on. It changes through setSelectedCallTx, except that
     * endAllCalls sets it to null directly.
     */
    public EmergencyCall selectedTxCall = null;
    /**
     * The call whose audio plays. It changes only through setSelectedCallRx, which also moves the
     * audio controller's receive index.
     */
    public EmergencyCall selectedRxCall = null;
    /**
     * This handset's own emergency call. It is cleared when that call ends, errors, is canceled,
     * or goes idle as INITIATOR.
     */
    public EmergencyCall emergencyCall = null;

    /**
     * cancelAmrEmergencyCall does nothing unless this is true, and it sets the flag back to false.
     */
    public boolean amrInEmergencyMode;
    /**
     * Set when a call end was issued from ears. It sends onEmergencyActionFired down its cancel
     * branch and makes cancelEmergencyCall notify the coordinator's listeners. cancelEmergencyCall
     * always clears it.
     */
    public boolean pendingEarCallEnd;

    public final EmergencyTimer emergencyTimer;
    public int rxCount;
    public int rxIndexCount;
    /**
     * One counter per end reason, 18 slots. onCallEnded increments only reasons 1 through 17, so
     * slot 0 is never counted.
     */
    public final int[] callEndedCounts;
    public ESChatCallManager.AutoCallTesterEmailCondition autoCallTesterEmailCondition;
    public int selectedRxIndex;
    public int sentCount;
    /** Calls counted by the automated call tester since its last result (CallCoordinator). */
    public int autoCallCount;
    /** Set by PttPressTask when a press started a call: CallTask plays the ready tone once the call is up. */
    public boolean readyTonePending;
    /**
     * Counts floor retries. retryFloorRequest gives up once this reaches 5, and nothing in this
     * class resets it.
     */
    public int floorAttempts;
    public final EmergencyTimer emergencyRunnable;
    /**
     * The group call index that AMR emergency audio may be delivered to. The value -1 matches no
     * call.
     */
    public int deliveryCallIndex;
    /**
     * Together with the emergency call being past pending, this lets sendAmrEmergencyAudio deliver
     * in channel mode.
     */
    public boolean pendingDelivery;
    public boolean unusedFlag;
    /**
     * A Dispatcher whose target is this manager. cancelAmrEmergencyCall reaches callHandler
     * through that target.
     */
    public final Dispatcher ownerHolder;
    /**
     * The PttState whose handler receives the posted call-state runnables. It must be set before
     * calls end or are selected for TX.
     */
    public PttState callHandler;
    /**
     * The recorded emergency voice session. cancelAmrEmergencyCall detaches its listener, resets
     * it and drops it.
     */
    public EmergencyVoiceSession amrAudioSession;

    /**
     * Fills the defaults first. In these defaults -1 means "no call index" and NONE means no
     * tester email condition. Then it wires the call module's events into the coordinator and
     * takes the audio controller and message queue from the service.
     */
    public EmergencyCallManager(PttService coreManager) {
        this.amrInEmergencyMode = false;
        this.pendingEarCallEnd = false;
        this.deliveryCallIndex = -1;
        this.pendingDelivery = false;
        this.unusedFlag = false;
        this.amrAudioSession = null;
        this.ownerHolder = new Dispatcher(this);
        this.emergencyTimer = new EmergencyTimer(this);
        this.rxCount = 0;
        this.rxIndexCount = 0;
        this.callEndedCounts = new int[18];
        this.autoCallTesterEmailCondition = ESChatCallManager.AutoCallTesterEmailCondition.NONE;
        this.selectedRxIndex = -1;
        this.sentCount = 0;
        this.floorAttempts = 0;
        this.emergencyRunnable = new EmergencyTimer(this, 0);
        this.context = coreManager;
        this.floorController = coreManager.coreClient.callModule;
        this.emergencyMessenger = new CallCoordinator(coreManager, this);
        // From here on the coordinator receives the manager's events. The loops below give it the
        // events of the calls the manager already has.
        this.floorController.callListener = this.emergencyMessenger;
        CallInstance[] pending;
        CallInstance[] active;
        CallManager controller = this.floorController;
        // Both lists are copied under the activeChannels lock. The listener swap then runs on the
        // copies, outside the lock.
        synchronized (controller.activeChannels) {
            pending = controller.pendingChannels.toArray(new CallInstance[0]);
            active = controller.activeChannels.toArray(new CallInstance[0]);
        }
        for (CallInstance call : pending) {
            call.eventListener = this.emergencyMessenger;
        }
        for (CallInstance call2 : active) {
            call2.eventListener = this.emergencyMessenger;
        }
        this.audioController = coreManager.serviceHelper;
        this.eventDispatcher = coreManager.messageQueue;
    }

    /**
     * A linear search that matches getCallId() (not getCallIndex()). It returns null when no call
     * has that id.
     */
    public final EmergencyCall findCallByIndex(int callIndex) {
        synchronized (this.activeCalls) {
            ArrayList arrayList = this.activeCalls;
            int N = arrayList.size();
            for (int i = 0; i < N; i++) {
                EmergencyCall call = (EmergencyCall) arrayList.get(i);
                if (call.getCallId() == callIndex) {
                    return call;
                }
            }
            return null;
        }
    }

    /**
     * The branches are tried in order and only the first that matches runs. For example, a call at
     * level 1 with state 3 stops the alert ring and does not send AMR audio, even when its
     * priority is 0.
     */
    public final void onCallStateChange(int stateChange, EmergencyCall call) {
        com.bumptech.glide.e_2.d(com.bumptech.glide.c_2.a(stateChange, "stateChange=", ", emergencyMode=")
                .append(call.emergencyMode).append(" thisCall="), this.emergencyCall == call, "ESCCallMan");
        // Only the handset's own INITIATOR call is dropped here. The call stays in activeCalls,
        // and only the emergencyCall reference is cleared.
        if (call.emergencyMode == EmergencyMode.INITIATOR && this.emergencyCall == call && stateChange == 0) {
            Debugger.w("ESCCallMan", "Looks like initiated emergency call went idle. Wait for core to restart it.");
            this.emergencyCall = null;
        } else if (call.getLevel() == 1 && stateChange == 3) {
            Debugger.i("ESCCallMan", "Turn off alert call ring");
            this.audioController.startEndlessAlert(false, false);
        } else if (stateChange == 3 && call.getPriority() == 0) {
            sendAmrEmergencyAudio();
        }
    }

    /**
     * Ends every call, or, when includeEmergency is false, every call except those reporting
     * isEmergencyActive().
     */
    public final void endAllCalls(int reason, boolean includeEmergency) {
        synchronized (this.activeCalls) {
            if (!this.activeCalls.isEmpty()) {
                // Loops over a snapshot, so changes to the list during end() cannot upset the
                // loop.
                Object[] calls = this.activeCalls.toArray();
                for (Object obj : calls) {
                    EmergencyCall call = (EmergencyCall) obj;
                    if (!includeEmergency && call.isEmergencyActive()) {
                        Debugger.w("ESCCallMan", "No ending call because its a MO emergency call");
                    } else {
                        call.end(reason);
                    }
                }
            }
        }
        // This is set to null directly, so no TX selection is posted to callHandler and the audio
        // controller's TX index keeps its old value.
        this.selectedTxCall = null;
    }

    /**
     * Removes the ended call and fixes the TX, RX and emergency selections. It may move PTT to a
     * pending channel, plays the tone for the reason, tells the core service and its callback, and
     * in channel mode may switch to an available channel. A null call skips the list and selection
     * work but still stops the alert, plays tones, and calls the callback with id -1.
     */
    public final void onCallEnded(EmergencyCall call, int reason, boolean wasIssuedFromEars) {
        Object emergencyModeName;
        StringBuilder append = new StringBuilder("callEnded: ");
        if (call != null) {
            emergencyModeName = call.emergencyMode;
        } else {
            emergencyModeName = "(null)";
        }
        append.append(emergencyModeName).append(", ear=").
                append(wasIssuedFromEars);
        Debugger.i("ESCCallMan", append.toString());
        if (wasIssuedFromEars) {
            this.pendingEarCallEnd = true;
        }
        // Reasons outside 1..17 are not counted. That includes 0 and the higher codes handled
        // further down.
        if (reason > 0 && reason <= 17) {
            this.callEndedCounts[reason]++;
        }
        boolean enablePtt = false;
        if (call != null) {
            int N;
            synchronized (this.activeCalls) {
                // A call that is not in the list only logs a warning. The rest of the cleanup
                // still runs.
                if (this.activeCalls.contains(call)) {
                    this.activeCalls.remove(call);
                } else {
                    Debugger.w("ESCCallMan", "Did not have call index=" + call.getCallId() + " in active calls");
                }
                N = this.activeCalls.size();
            }
            if (this.selectedTxCall == call) {
                setSelectedCallTx(null);
                // PTT moves to the pending channel only if the ended call held TX and no calls
                // remain.
                enablePtt = N == 0;
            }
            if (this.selectedRxCall == call) {
                setSelectedCallRx(null, false);
            }
            if (this.emergencyCall == call) {
                Debugger.i("ESCCallMan", "This was my emergency call. Clear it.");
                this.emergencyCall = null;
            }
            // A pending channel with no remaining calls also triggers the switch, even when the
            // ended call was not the TX call.
            if (this.context.deviceCounter.hasPendingChannel() && N == 0) {
                enablePtt = true;
            }
            // The mode is recomputed after the removal, so the ended call no longer counts toward
            // it.
            this.audioController.setEmergencyMode(getEmergencyMode());
            PttState callState = this.callHandler;
            callState.handler.post(new CallStateRunnable(callState, call, 0));
            if (enablePtt) {
                this.context.deviceCounter.switchToPendingChannel();
            }
        }
        // The endless alert is stopped for every end, including a null call.
        this.audioController.startEndlessAlert(false, false);
        // For this group of reasons the call is posted with state 2, and the call-lost tone may
        // play.
        if (reason == 12 || reason == 0 || reason == 17 || reason == 13) {
            if (call != null) {
                PttState callState2 = this.callHandler;
                callState2.handler.post(new CallStateRunnable(callState2, call, 2));
            }
            // Reason 17 while invites are still pending is treated as this handset's own doing, so
            // no tone plays.
            boolean overrideCallLostByMe = !this.floorController.pendingInvites.isEmpty() && reason == 17;
            boolean playCallLostStar;
            // This is false only for an ear-issued end whose configuration is missing or whose
            // initiator profile turns the tone off. For example, ears=true with playCallLostTone
            // false gives no tone, and ears=false always continues to the audio checks.
            if (wasIssuedFromEars && (getConfiguration() == null
                    || !getConfiguration().emergencyInitiatorSoundProfile.playCallLostTone.use)) {
                playCallLostStar = false;
            } else {
                playCallLostStar = true;
            }
            StringBuilder append3 = new StringBuilder();
            append3.append("play call lost, overrideByMe=").append(overrideCallLostByMe).
                    append(", notEmergencyRetryCase=").append(playCallLostStar);
            Debugger.i("ESCCallMan", append3.toString());
            if (!overrideCallLostByMe && playCallLostStar) {
                VoiceAudioController audio = this.audioController;
                Configuration.SoundProfile profile = audio.getSoundProfile();
                // The tone also needs a speaker player and a loaded tone, needs the current
                // profile to allow it, and needs no voice call to be active.
                if (audio.speakerPlayer != null && audio.callLostTone != null && profile.playCallLostTone.use
                        && !audio.voiceCallActive) {
                    Debugger.i("Audio", "playing callLost");
                    // Set before the player starts, so audio cleanup is held back while the beep
                    // plays.
                    audio.delayAudioCleanup = true;
                    // As playBusyBonk: the call volume is taken only outside a call, and setupAudio
                    // is told whether a call is recording.
                    boolean focused = audio.isAnyCallRecording();
                    if (!focused) {
                        audio.callVolumeController.b();
                    }
                    audio.setupAudio(focused, true);
                    audio.startPlayer(audio.speakerPlayer);
                    audio.speakerPlayer.playBeep(audio.callLostTone, profile.toneGain.use, true);
                }
            }
        } else if (reason == 1 || reason == 3 || reason == 4 || reason == 5 || reason == 6 || reason == 7 || reason == 8 || reason == 9 || reason == 10 || reason == 11 || reason == 14 || reason == 20 || reason == 22 || reason == 23 || reason == 27) {
            if (call != null) {
                PttState callState3 = this.callHandler;
                callState3.handler.post(new CallStateRunnable(callState3, call, 2));
            }
            // An ear-issued end bonks only if the configuration exists and the initiator profile
            // asks for the bonk. Any other end always bonks.
            if (!wasIssuedFromEars || (getConfiguration() != null && getConfiguration().emergencyInitiatorSoundProfile.playBusyBonk.use)) {
                this.audioController.playBusyBonk();
            }
        }
        // The CALL_ENDED broadcast carries the call id and the reason's name. It is sent only when
        // the core service exists and the call is non-null.
        ESChatService chatcoreService = this.context.coreService;
        if (chatcoreService != null) {
            if (call != null) {
                IntentSender serviceHelper = chatcoreService.serviceHelper;
                Bundle bundle = new Bundle();
                bundle.putInt("com.milalia.eptt.android.CALL_ID", call.callId());
                bundle.putString("com.milalia.eptt.android.REASON", CallEndReason.getName(reason));
                serviceHelper.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CALL_ENDED");
            }
            ServiceCallback pttCallCallback = chatcoreService.serviceNotifier;
            if (pttCallCallback != null) {
                pttCallCallback.endPttCall(call != null ? call.getCallId() : -1, reason);
            }
        }
        // In channel mode, switch to the first available channel once the call has ended
        ChannelSelectorManager channelSelector = this.context.deviceCounter;
        PttService selectorCore = channelSelector.service;
        Configuration configuration = selectorCore.getConfiguration();
        // Channel mode needs a configuration with feature keys 22, 23 and 24 all set. Any one of
        // them missing turns it off.
        boolean channelMode = true;
        boolean[] featureKeys;
        if (configuration == null || !(featureKeys = configuration.featureKeys)[24] || !featureKeys[23]
                || !featureKeys[22]) {
            channelMode = false;
        }
        if (channelMode && channelSelector.hasAvailableChannelSource()) {
            int channel = -1;
            // The sources are a HashSet, so the "first" available channel is whichever one the
            // set's iteration reaches first.
            for (ChannelCandidate candidate : (HashSet<ChannelCandidate>) channelSelector.channelSources) {
                if (candidate.isAvailable()) {
                    channel = candidate.getChannel();
                    break;
                }
            }
            // -1 means no source was available, and then nothing is switched.
            if (channel >= 0) {
                GroupList.Entry entry = null;
                GroupList groups = selectorCore.groups;
                if (groups != null) {
                    entry = groups.getEntryByChannel(channel);
                }
                // setCurrentChannel runs only when the entry differs, because the &&
                // short-circuits. The listeners are told of the channel (as an invalid selection)
                // only if that call returned true and the channel had no group entry.
                if (entry != channelSelector.currentEntry
                        && channelSelector.setCurrentChannel(entry, true,
                        ESChatChannelSelectorListener$Source.CHANNEL_SELECTOR, 0, true, false)
                        && entry == null) {
                    channelSelector.dispatchToListeners(channel);
                }
            }
        }
    }

    /**
     * Runs only while the AMR emergency flag is set, and, for a revoke, only when the given call
     * is this handset's emergency call. For example, forRevoke=true with some other call does
     * nothing. It stops recording, takes the emergency call out of emergency mode, drops the voice
     * session, and tells the coordinator's listeners.
     */
    public final void cancelAmrEmergencyCall(EmergencyCall call, boolean forRevoke) {
        StringBuilder sb = new StringBuilder("cancelAmrEmergencyCall: inAmrEmerencyMode=");
        com.bumptech.glide.d_2.v(sb, this.amrInEmergencyMode, ", forRevoke=", forRevoke, ", thisCall=");
        com.bumptech.glide.e_2.d(sb, this.emergencyCall == call, "ESCCallMan");
        if (this.amrInEmergencyMode && (!forRevoke || this.emergencyCall == call)) {
            Debugger.i("ESCCallMan", "cancelEmergencyVoiceBurst");
            PttState callState = ((EmergencyCallManager) this.ownerHolder.target).callHandler;
            // Posted to callHandler before recording stops, so the state handler hears of the
            // cancel first.
            callState.handler.post(new androidx.activity.b_2(20, callState));
            this.audioController.stopEmergencyRecord();
            if (this.emergencyCall != null) {
                // The mode is set to NONE here, before getEmergencyMode is recomputed below, so
                // this call no longer counts toward the mode.
                this.emergencyCall.emergencyMode = EmergencyMode.NONE;
                CallInstance instance = (CallInstance) this.emergencyCall.call;
                // Posts event 1 to the call's own task runner. It runs later, on that runner.
                CallEventTask task = new CallEventTask(instance, 1);
                instance.taskRunner.post(task);
            }
            // The listener is detached before the reset, and the reference is dropped. A later AMR
            // emergency needs a new session.
            if (this.amrAudioSession != null) {
                this.amrAudioSession.setListener((EmergencyVoiceListener) null);
                this.amrAudioSession.reset();
                this.amrAudioSession = null;
            }
            this.amrInEmergencyMode = false;
            this.audioController.setEmergencyMode(getEmergencyMode());
            if (this.emergencyMessenger != null) {
                // Captured before emergencyCall is nulled at the end of this method, so the posted
                // events still carry the call.
                EmergencyCall emergencyCall = this.emergencyCall;
                // All four pending flags of the coordinator are cleared, so a canceled burst
                // leaves no record, delivery or burst step waiting.
                this.emergencyMessenger.recordStartPending = false;
                CallCoordinator callCoordinator = this.emergencyMessenger;
                callCoordinator.recordCompletePending = false;
                callCoordinator.deliveryStartPending = false;
                callCoordinator.burstCompletePending = false;
                ServiceFilter[] listenersArray = new ServiceFilter[0];
                // The listeners are copied under their lock, and the posting happens outside it.
                synchronized (callCoordinator.listeners) {
                    listenersArray = (ServiceFilter[]) callCoordinator.listeners.getItems().toArray(listenersArray);
                }
                ServiceFilter[] listeners = listenersArray;
                LogHelper.appendAndLog(new StringBuilder("deliver to "), listeners.length, "CMO");
                if (listeners.length > 0) {
                    int i = 0;
                    int length = listeners.length;
                    while (i < length) {
                        ServiceFilter listener = listeners[i];
                        callCoordinator.handler.post(new CallEventRunnable(listener, emergencyCall, 1));
                        i++;
                    }
                } else {
                    // With no listeners, the cancel is kept as pending in the coordinator instead
                    // of being lost.
                    callCoordinator.cancelPending = true;
                }
            }
            this.emergencyCall = null;
        }
    }

    /**
     * Has two independent steps. The first runs when there is no emergency call, or when forced:
     * it asks the core to cancel an emergency still being set up. The second runs only for an
     * acknowledged emergency call and cancels it. For example, force=true with an acked call runs
     * both, and a non-acked call without force only clears pendingEarCallEnd.
     */
    public final void cancelEmergencyCall(boolean force) {
        if (this.emergencyCall == null || force) {
            Debugger.w("ESCCallMan", "null emergencyCall. assume we are canceling one we are trying to set up");
            this.floorController.cancelEmergencyCall();
            // Only an end issued from ears makes the coordinator's listeners get the cancel notice
            // (PttNotifyTask code 0).
            if (this.pendingEarCallEnd) {
                CallCoordinator callCoordinator = this.emergencyMessenger;
                Debugger.i("CMO", "emergencyCallCanceled");
                ServiceFilter[] listenersArray = new ServiceFilter[0];
                synchronized (callCoordinator.listeners) {
                    listenersArray = (ServiceFilter[]) callCoordinator.listeners.getItems().toArray(listenersArray);
                }
                ServiceFilter[] listeners = listenersArray;
                LogHelper.appendAndLog(new StringBuilder("deliver to "), listeners.length, "CMO");
                for (ServiceFilter listener : listeners) {
                    callCoordinator.handler.post(new PttNotifyTask(listener, 0));
                }
            }
            this.context.notifyAllListeners();
            // On hardware with an LED, every call's state is forwarded again, so the LED shows the
            // change.
            if (PlatformTunablesHelper.tunables().hasLed) {
                updateServiceCallStates();
            }
        }
        // Cleared whichever branch ran, so a later emergency action starts a new call instead of
        // canceling.
        this.pendingEarCallEnd = false;
        if (this.emergencyCall != null && this.emergencyCall.isAcked()) {
            Debugger.i("ESCCallMan", "cancel emergency");
            CallInstance instance = (CallInstance) this.emergencyCall.call;
            // Posts event 2 to the call's task runner. The local state is cleared right away,
            // without waiting for it.
            CallEventTask task = new CallEventTask(instance, 2);
            instance.taskRunner.post(task);
            this.emergencyCall.emergencyMode = EmergencyMode.NONE;
            this.emergencyCall = null;
            this.audioController.setEmergencyMode(getEmergencyMode());
            this.context.notifyAllListeners();
            if (PlatformTunablesHelper.tunables().hasLed) {
                updateServiceCallStates();
            }
        }
    }

    /**
     * Matches getCallIndex() (the group call index, not the id) among calls whose isPending() is
     * true. With restrictToEmergencyCall set, only calls reporting isEmergencyActive() qualify.
     * Returns null when no call matches.
     */
    public final EmergencyCall findActiveCallByGroup(int callIndex, boolean restrictToEmergencyCall) {
        synchronized (this.activeCalls) {
            ArrayList arrayList = this.activeCalls;
            int N = arrayList.size();
            for (int i = 0; i < N; i++) {
                EmergencyCall call = (EmergencyCall) arrayList.get(i);
                if (call.isPending() && call.getCallIndex() == callIndex && (!restrictToEmergencyCall || call.isEmergencyActive())) {
                    return call;
                }
            }
            return null;
        }
    }

    /**
     * Returns true without requesting when callHandler.pttMode isn't 1. It returns false only in
     * state 1 with no TX call selected.
     */
    public final boolean requestFloorForMo(EmergencyCall call) {
        if (this.callHandler.pttMode != 1) {
            return true;
        }
        if (this.selectedTxCall == null) {
            return false;
        }
        Debugger.i("ESCCallMan", "createESChatCall MO floorRequest for real");
        PttState callState = this.callHandler;
        // The state-1 notice is posted before transmit() is called on the call.
        callState.handler.post(new CallStateRunnable(callState, call, 1));
        call.transmit();
        return true;
    }

    /**
     * Counts the attempt before the check, so retries happen while the count is 1 to 4. For
     * example, starting from 0, the first four calls post CallTask code 14 after 10 ms, and the
     * fifth only logs. Handler.postDelayed returns false when the looper is quitting, and that
     * case is logged.
     */
    public final void retryFloorRequest(EmergencyCall call) {
        int i = this.floorAttempts + 1;
        this.floorAttempts = i;
        if (i < 5) {
            CallTask callTask = new CallTask(this, 14, call);
            if (!this.context.handler.postDelayed(callTask, 10L)) {
                Debugger.w("ESCMan", "postEvent fail event=" + callTask);
            }
            return;
        }
        Debugger.w("ESCCallMan", "Failed to get floor after " + this.floorAttempts + " attempts");
    }

    /**
     * Starts an emergency when neither an INITIATOR emergency nor an ear-issued end is in play.
     * Otherwise, with an emergency call, it cancels it if acked, restarts the emergency if the
     * call is not on the configured emergency group, or else escalates the call. Without an
     * emergency call but with an ear end pending, it cancels the setup.
     */
    public final void onEmergencyActionFired() {
        Debugger.i("ESCCallMan", "Emergency action fired");
        if (getEmergencyMode() != EmergencyMode.INITIATOR && !this.pendingEarCallEnd) {
            startEmergencyCall();
            return;
        }
        EmergencyCall call = this.emergencyCall;
        if (call != null) {
            List.Entry entry = call.getGroupEntry();
            Configuration configuration = this.context.getConfiguration();
            Configuration.EmergencyCall emergencyCall = null;
            if (configuration != null) {
                emergencyCall = configuration.emergencyCall;
            }
            if (this.emergencyCall.isAcked()) {
                Debugger.w("ESCCallMan", "Cancel emergency");
                cancelEmergencyCall(false);
            } else if (entry == null || emergencyCall == null || entry.id != emergencyCall.groupId.use) {
                Debugger.e("ESCCallMan", "Emergency call but not my group. This is bad. Will try to start my emergency group.");
                startEmergencyCall();
            } else {
                Debugger.w("ESCCallMan", "Escalate me into existing emergency");
                this.emergencyCall.startEmergency();
                // Each subscriber of the call is sent an EmergencyCall event with true, built for
                // that subscriber's own call.
                CallFloorNotifier[] listeners = (CallFloorNotifier[]) ((Dispatcher) this.emergencyCall.callback.listeners)
                        .getItems().toArray(new CallFloorNotifier[0]);
                for (CallFloorNotifier channelSubscriber : listeners) {
                    app.events2.EmergencyCall event = new app.events2.EmergencyCall(channelSubscriber.call, true);
                    channelSubscriber.listener.dispatchEvent(event);
                }
                this.audioController.setEmergencyMode(EmergencyMode.INITIATOR);
            }
        } else if (this.pendingEarCallEnd) {
            Debugger.e("ESCCallMan", "Emergency call active but no emergency call. Canceling it before it starts.");
            cancelEmergencyCall(false);
        }
    }

    /**
     * Only RECEIVER mode is cleared, and then the mode is recomputed. The core service is sent
     * forwardPttCall(-1, ...) whatever the call's mode.
     */
    public final void onReceiverEmergency(EmergencyCall call) {
        if (call.emergencyMode == EmergencyMode.RECEIVER) {
            call.emergencyMode = EmergencyMode.NONE;
            this.audioController.setEmergencyMode(getEmergencyMode());
        }
        ESChatService service = this.context.coreService;
        if (service != null) {
            service.forwardPttCall(-1, 0, null, false, false);
        }
    }

    /**
     * The server refused the emergency on this call (call error 6): the call leaves emergency
     * mode and stops being this manager's emergency call, as on a cancel, but nothing is sent
     * to the core.
     */
    public final void onEmergencyError(EmergencyCall call) {
        Debugger.w("ESCCallMan", "emergencyError: " + call.emergencyMode + ", thisCall=" + (this.emergencyCall == call));
        call.emergencyMode = EmergencyMode.NONE;
        if (this.emergencyCall == call) {
            this.emergencyCall = null;
        }
        // Recomputed after the call's mode was set to NONE, so other calls still in emergency keep
        // the mode.
        this.audioController.setEmergencyMode(getEmergencyMode());
        this.context.notifyAllListeners();
        if (PlatformTunablesHelper.tunables().hasLed) {
            updateServiceCallStates();
        }
    }

    /**
     * The screen's answer to a new call that should take the selection (no TX channel, classic
     * mode on the channel screen, an outgoing call or an active emergency): it becomes the TX and
     * the RX call, as outside channel mode.
     */
    public final void onNewCall(EmergencyCall call) {
        Debugger.i("ESCCallMan", "onNewCall index=" + call.getCallId());
        setSelectedCallTx(call);
        setSelectedCallRx(call, false);
    }

    /**
     * Returns null rather than an empty array when there are no calls, so callers must check for
     * null.
     */
    public final EmergencyCall[] getActiveCalls() {
        synchronized (this.activeCalls) {
            if (this.activeCalls.isEmpty()) {
                return null;
            }
            return (EmergencyCall[]) this.activeCalls.toArray(new EmergencyCall[0]);
        }
    }

    /**
     * Reads isEmpty without taking the list lock.
     */
    public final boolean hasActiveCalls() {
        return !this.activeCalls.isEmpty();
    }

    /** A call is held: the in-call screen and the ringer-mode check ask this. */
    public final boolean isInCall() {
        return hasActiveCalls();
    }

    /**
     * True when at least one call reports isPending() false, and false for an empty list. The loop
     * stops at the first such call.
     */
    public final boolean hasUnestablishedCall() {
        synchronized (this.activeCalls) {
            boolean found = false;
            ArrayList arrayList = this.activeCalls;
            int N = arrayList.size();
            int i = 0;
            while (true) {
                if (i >= N) {
                    break;
                }
                if (!((EmergencyCall) arrayList.get(i)).isPending()) {
                    found = true;
                    break;
                }
                i++;
            }
            return found;
        }
    }

    public final boolean isEmergencyActive() {
        return getEmergencyMode() != EmergencyMode.NONE;
    }

    public final Configuration getConfiguration() {
        return this.context.getConfiguration();
    }

    /**
     * Scans the calls in list order. For each call, the mode found so far selects one of five
     * rules, and the rule decides whether this call's mode replaces it. One rule never replaces.
     * Others replace only with INITIATOR, only with AMR or INITIATOR, with anything but NONE and
     * AMR_DELIVERED, and (the default) with anything but NONE. Starting from NONE, this lets the
     * stronger modes win over the order in which calls were added.
     */
    public final EmergencyMode getEmergencyMode() {
        boolean match;
        EmergencyMode result = EmergencyMode.NONE;
        synchronized (this.activeCalls) {
            ArrayList arrayList = this.activeCalls;
            int N = arrayList.size();
            for (int i = 0; i < N; i++) {
                EmergencyCall call = (EmergencyCall) arrayList.get(i);
                EmergencyMode mode = call.emergencyMode;
                // The mode found so far decides which modes of this call may replace it
                switch (EmergencyModeSwitchMap.$SwitchMap$com$milalia$eptt$android$common$EmergencyMode[result.ordinal()]) {
                    case 1:
                        match = false;
                        break;
                    case 2:
                        match = mode == EmergencyMode.INITIATOR;
                        break;
                    case 3:
                        match = mode == EmergencyMode.AMR || mode == EmergencyMode.INITIATOR;
                        break;
                    case 4:
                        match = mode != EmergencyMode.NONE && mode != EmergencyMode.AMR_DELIVERED;
                        break;
                    default:
                        match = mode != EmergencyMode.NONE;
                        break;
                }
                if (match) {
                    result = call.emergencyMode;
                }
            }
            return result;
        }
    }

    /** Whether the configuration puts calls in channel mode (feature key 23). */
    public final boolean isChannelMode() {
        Configuration configuration = getConfiguration();
        return configuration != null && configuration.featureKeys[23];
    }

    /**
     * The same test as isChannelMode: feature key 23 on a present configuration.
     */
    public final boolean isEmergencyFeatureEnabled() {
        return getConfiguration() != null && getConfiguration().featureKeys[23];
    }

    /**
     * Redials a call from a history entry. A group entry reopens its group, or a contact call when
     * the group name starts with "COCL". An individual entry calls the originator, the single
     * other participant, or invites all other known participants. When nothing could be started,
     * the coordinator's onCallError gets code 16 (group), 15 (individual) or 49 (any other entry
     * type).
     */
    public final void handleCallHistoryEvent(AbstractCallHistEntry recent) {
        int callEnd;
        CallManager floorController = this.floorController;
        PttService chatCoreManager = this.context;
        if (recent instanceof GroupCallHistEntry) {
            GroupList groups = chatCoreManager.groups;
            if (groups != null) {
                GroupList.Entry groupEntry = groups.getEntryByGid(recent.groupId);
                if (groupEntry != null) {
                    // -1 marks that a call was scheduled, so no error is reported.
                    floorController.scheduleGroupUpdate(groupEntry, false);
                    callEnd = -1;
                } else if (!recent.groupName.startsWith("COCL")) {
                    callEnd = 16;
                } else {
                    // Contact call groups carry the other user's id after the "COCL" prefix
                    Matcher matcher = Pattern.compile("\\d+").matcher(recent.groupName.substring(4));
                    if (!matcher.find()) {
                        callEnd = 16;
                    } else {
                        ContactList contactList = chatCoreManager.contactList;
                        if (contactList == null) {
                            callEnd = 16;
                        } else {
                            ContactList.Entry cEntry = contactList.getEntryByUid(Integer.parseInt(matcher.group()));
                            if (cEntry == null) {
                                callEnd = 16;
                            } else {
                                AdhocInviteEntry task = new AdhocInviteEntry(floorController, cEntry, 0);
                                floorController.taskRunner.post(task);
                                callEnd = -1;
                            }
                        }
                    }
                }
            } else {
                callEnd = 16;
            }
        } else if (recent instanceof IndividualCallHistEntry) {
            Configuration config = getConfiguration();
            if (config != null) {
                CallHistEntry.Participant originator = recent.originator;
                if (originator != null) {
                    int pUserId = originator.userId;
                    // An originator other than this user is called right away, and participants
                    // are not looked at.
                    if (pUserId != config.userId) {
                        String pUsername = originator.username;
                        StartAdhocCallTask task2 = new StartAdhocCallTask(floorController, pUserId, pUsername);
                        floorController.taskRunner.post(task2);
                        return;
                    }
                }
                // An entry without participants is looked up again in the recents manager by its
                // id.
                if (recent.participants == null) {
                    TaggedDispatcher recentsManager = chatCoreManager.recentsManager;
                    if (recentsManager != null) {
                        recent = recentsManager.findRecentCall(recent.id);
                    }
                }
                if (recent.participants != null) {
                    // Exactly two participants means a one-to-one call with whichever one is not
                    // this user.
                    if (recent.participantCount == 2) {
                        for (CallHistEntry.Participant participant : recent.participants) {
                            int pUserId2 = participant.userId;
                            if (pUserId2 != config.userId) {
                                String pUsername2 = participant.username;
                                StartAdhocCallTask task3 = new StartAdhocCallTask(floorController, pUserId2, pUsername2);
                                floorController.taskRunner.post(task3);
                                return;
                            }
                        }
                    } else {
                        ContactList contactList = chatCoreManager.contactList;
                        if (contactList != null) {
                            // Other counts invite every participant that is not this user and is
                            // in the contact list. Unknown users are skipped. An empty result
                            // falls through to error 15.
                            ArrayList entries = new ArrayList<>(recent.participantCount - 1);
                            for (CallHistEntry.Participant p : recent.participants) {
                                int pUserId3 = p.userId;
                                if (pUserId3 != config.userId) {
                                    ContactList.Entry cEntry2 = contactList.getEntryByUid(pUserId3);
                                    if (cEntry2 != null) {
                                        entries.add(cEntry2);
                                    }
                                }
                            }
                            if (entries.size() > 0) {
                                ContactList.Entry[] entryArray = (ContactList.Entry[]) entries.toArray(new ContactList.Entry[0]);
                                AdhocInviteByEntries task4 = new AdhocInviteByEntries(floorController, entryArray);
                                floorController.taskRunner.post(task4);
                                return;
                            }
                        }
                    }
                }
            }
            callEnd = 15;
        } else {
            callEnd = 49;
        }
        // Any non-negative code means nothing was started, so the coordinator gets onCallError
        // with no call id (-1).
        if (callEnd >= 0) {
            this.emergencyMessenger.onCallError(-1, callEnd, null);
        }
    }

    /** The call the session is on: the call selected for RX, whose audio plays. */
    public final EmergencyCall getCurrentCall() {
        return selectedRxCall;
    }

    /** Moves the session onto call (null leaves no current call), without the interrupt bloop. */
    public final void setCurrentCall(EmergencyCall call) {
        setSelectedCallRx(call, false);
    }

    /**
     * Reselecting the same call returns before logging, audio changes or any bloop. Otherwise it
     * records the call, sets the audio controller's receive index (-1 for null), carries the
     * playback position to the new slot when needed, and may play the interrupt bloop.
     */
    public final void setSelectedCallRx(EmergencyCall selectedRxCall, boolean playBloop) {
        int callIndex = selectedRxCall == null ? -1 : selectedRxCall.getCallId();
        if (this.selectedRxCall == selectedRxCall) {
            Debugger.i("ESCCallMan", "setSelectedCallRx, index " + callIndex + " already selected.");
            return;
        }
        com.bumptech.glide.e_2.b(callIndex, "setSelectedCallRx to index ", "ESCCallMan");
        if (selectedRxCall != null) {
            DebugLogger.event("SELECTED_AUDIO_RX CALLID=%d INDEX=%d", selectedRxCall.getCallId(), callIndex);
        }
        this.selectedRxCall = selectedRxCall;
        VoiceAudioController audio = this.audioController;
        int oldIndex = audio.selectedRxCall;
        // Both branches require callIndex >= 0, so when change is true the takenFrames write
        // below always has a valid index. For example, old 2 and new 5 is a change. Old -1 and new
        // 5 is a change only while the RX player's start is pending (headsetPlayerStartPending).
        boolean change = oldIndex >= 0 && callIndex >= 0 && oldIndex != callIndex || audio.headsetPlayerStartPending && callIndex >= 0;
        Debugger.i("Audio",
                textutil.Logger2.buildTwoIntMessage("setSelectedCallRx, oldIndex=", oldIndex, ", newIndex=", callIndex, ", change=")
                .append(change)
                .append(", mode[oldIndex]=").append(oldIndex >= 0 ? (Object) Integer.valueOf(audio.recordingState[oldIndex]) : "N/A")
                .append(", playBloop=").append(playBloop).toString());
        // Deselecting cancels a pending start of the receive player, so it does not start with no
        // call selected.
        if (audio.headsetPlayerStartPending && callIndex < 0) {
            audio.headsetPlayerStartPending = false;
        }
        audio.selectedRxCall = callIndex;
        // Carry the playback position over from the old receive slot to the new one
        if (change && oldIndex >= 0 && audio.recordingState[oldIndex] == 2) {
            AudioPlayer rxPlayer = audio.headsetPlayer;
            int position = rxPlayer.silenceDebt;
            // The player's silence debt is saved for the old slot and handed to the new slot, and
            // then the player is reset.
            audio.silentFrameCount[oldIndex] = position;
            audio.takenFrames[callIndex] = position;
            rxPlayer.reset();
        }
        // The bloop plays only when the profile plays interrupt tones and not taken tones. A
        // narrowband player gets the alternate tone, and a missing tone means no sound.
        if (playBloop) {
            Configuration.SoundProfile profile = audio.getSoundProfile();
            AudioPlayer rxPlayer = audio.headsetPlayer;
            if (rxPlayer != null && profile.playInterruptTone.use && !profile.playTakenTone.use) {
                byte[] tone;
                if (rxPlayer.narrowband) {
                    tone = audio.interruptToneAlt;
                } else {
                    tone = audio.interruptTone;
                }
                if (tone != null) {
                    Debugger.i("Audio", "playing floorInterruptBloop");
                    audio.startPlayer(audio.headsetPlayer);
                    audio.headsetPlayer.playBeep(tone, profile.toneGain.use, false);
                }
            }
        }
    }

    /**
     * Returns true when the call is already selected or the change succeeds. It returns false,
     * changing nothing, for a pending call on a listen-only group, when the current TX call's
     * floor state is neither 0 nor 3, or when the channel selector refuses the call's group. A
     * null call clears the selection and skips the channel step.
     */
    public final boolean setSelectedCallTx(EmergencyCall call) {
        int callIndex = call == null ? -1 : call.getCallId();
        if (this.selectedTxCall == call) {
            Debugger.i("ESCCallMan", "setSelectedCallTx, index " + callIndex + " already selected.");
            return true;
        }
        if (call != null && call.isPending() && call.getGroupEntry() != null && call.getGroupEntry().listenOnly) {
            Debugger.w("ESCCallMan", "Cannot select a listen only group for TX");
            return false;
        }
        EmergencyCall currentTxCall = this.selectedTxCall;
        if (currentTxCall != null) {
            int floorState = currentTxCall.getPriority();
            // A floor in any other state would be left behind on the old call, so the selection
            // stays put.
            if (floorState != 0 && floorState != 3) {
                Debugger.w("ESCCallMan", "setSelectedCallTx cannot change calls because floor on current selected TX is " + FloorState.getName(floorState));
                return false;
            }
        }
        // With feature key 23 set, a pending call must first become the selector's current
        // channel. Then event 3 is posted to the call.
        if (call != null && isEmergencyFeatureEnabled()) {
            if (call.isPending()) {
                ChannelSelectorManager helper = this.context.deviceCounter;
                if (!helper.setCurrentChannel(call.getGroupEntry(), false, ESChatChannelSelectorListener$Source.PTT_CALL, 0, helper.hasAvailableChannelSource(), false)) {
                    return false;
                }
            }
            CallInstance c = (CallInstance) call.call;
            CallEventTask task = new CallEventTask(c, 3);
            c.taskRunner.post(task);
            DebugLogger.event("SELECTED_AUDIO_TX CALLID=%d INDEX=%d", call.getCallId(), callIndex);
        }
        com.bumptech.glide.e_2.b(callIndex, "setSelectedCallTx to index ", "ESCCallMan");
        this.selectedTxCall = call;
        PttState callState = this.callHandler;
        // The new index is posted to callHandler and written to the audio controller only after
        // every check has passed.
        callState.handler.post(new SwitchedRunnable(callIndex, 8, callState));
        this.audioController.selectedTxCall = callIndex;
        return true;
    }

    /**
     * Returns true when the configured emergency group is found as a group entry. A pending call
     * already on that group is escalated in place. Otherwise the coordinator's
     * emergencyCallStarted is cleared and a group update with true is scheduled. It returns false
     * and logs when the configuration is invalid or the group is missing or not a GroupList.Entry.
     */
    public final boolean startEmergencyCall() {
        if (isEmergencyConfigValid()) {
            Configuration c = this.context.getConfiguration();
            Configuration.EmergencyCall emergencyCall = null;
            if (c != null) {
                emergencyCall = c.emergencyCall;
            }
            List groupList = this.context.groups;
            if (!(groupList == null || emergencyCall == null)) {
                List.Entry group = groupList.getEntryById(emergencyCall.groupId.use);
                if (group instanceof GroupList.Entry) {
                    Debugger.w("ESCCallMan", "startEmergencyCall to: " + emergencyCall.groupId.use);
                    Debugger.s("ESCCallMan", "startEmergencyCall to: " + group.getFullyQualifiedName());
                    EmergencyCall entry = null;
                    synchronized (this.activeCalls) {
                        if (!this.activeCalls.isEmpty()) {
                            EmergencyCall[] calls = (EmergencyCall[]) this.activeCalls.toArray(new EmergencyCall[0]);
                            boolean hasCallToEscalate = false;
                            // Stops at the first pending call on the emergency group. Later
                            // matches are ignored.
                            for (int i = 0; i < calls.length && !hasCallToEscalate; i++) {
                                EmergencyCall call = calls[i];
                                List.Entry entry2 = call.getGroupEntry();
                                if (call.isPending() && entry2 != null && entry2.id == group.id) {
                                    hasCallToEscalate = true;
                                    entry = call;
                                }
                            }
                        }
                    }
                    if (entry != null) {
                        Debugger.w("ESCCallMan", "escalate current call to emergency");
                        // The escalated call becomes this handset's emergency call before
                        // startEmergency runs and before its subscribers are notified.
                        this.emergencyCall = entry;
                        entry.startEmergency();
                        CallFloorNotifier[] listeners = (CallFloorNotifier[]) ((Dispatcher) this.emergencyCall.callback.listeners)
                                .getItems().toArray(new CallFloorNotifier[0]);
                        for (CallFloorNotifier channelSubscriber : listeners) {
                            app.events2.EmergencyCall event = new app.events2.EmergencyCall(channelSubscriber.call, true);
                            channelSubscriber.listener.dispatchEvent(event);
                        }
                        this.audioController.setEmergencyMode(EmergencyMode.INITIATOR);
                    } else {
                        this.emergencyMessenger.emergencyCallStarted = false;
                        this.floorController.scheduleGroupUpdate((GroupList.Entry) group, true);
                    }
                    return true;
                }
            }
            StringBuilder append = new StringBuilder("could not find emergency group: ");
            // The log shows -1 when the configuration has no emergency section.
            int i2 = -1;
            if (emergencyCall != null) {
                i2 = emergencyCall.groupId.use;
            }
            Debugger.w("ESCCallMan", append.append(i2).toString());
            return false;
        }
        Debugger.w("ESCCallMan", "Invalid emergency call config");
        return false;
    }

    /**
     * The flip closed: each active call's listeners (the call screens, and the SDK service through
     * forwardPttCall) are told the call was updated, so they redraw for the closed flip. Runs under
     * the activeCalls lock, which ServiceTaskRunnable already holds.
     */
    public final void notifyFlipClosed() {
        synchronized (this.activeCalls) {
            for (int i = 0; i < this.activeCalls.size(); i++) {
                EmergencyCall call = (EmergencyCall) this.activeCalls.get(i);
                if (call != null && call.callback != null) {
                    call.callback.notifyCallUpdated();
                }
            }
        }
    }

    /**
     * Lets go of (false) this handset's emergency: the emergency button held for the cancel hold
     * time while its own emergency is up or being retried (EmergencySnackBarTimer), and a long
     * press on a channel in its own emergency (ExpiringTask), cancel it as the
     * CANCEL_EMERGENCY_CALL intent does. No caller passes true.
     */
    public final void setTxLock(boolean locked) {
        Debugger.i("ESCCallMan", "setTxLock locked=" + locked + ", emergencyCall=" + this.emergencyCall);
        if (!locked) {
            cancelEmergencyCall(false);
        }
    }

    /**
     * Posts AutoCallRunnable code 0 to the call module's task runner and returns before it runs.
     */
    public final void requestFloorRelease() {
        CallManager floorController = this.floorController;
        AutoCallRunnable r = new AutoCallRunnable(floorController, 0);
        floorController.taskRunner.post(r);
    }

    /**
     * For each call, under the list lock, forwards its id, priority, participant name (null when
     * there is none), active flag and acked flag to the core service. The service is read again
     * for each call, and nothing is sent while it is null.
     */
    public final void updateServiceCallStates() {
        synchronized (this.activeCalls) {
            for (int i = 0; i < this.activeCalls.size(); i++) {
                EmergencyCall call = (EmergencyCall) this.activeCalls.get(i);
                Participant participant = call.getParticipant();
                ESChatService chatcoreService = this.context.coreService;
                if (chatcoreService != null) {
                    chatcoreService.forwardPttCall(call.getCallId(), call.getPriority(), participant != null ? participant.name : null, call.isActive(), call.isAcked());
                }
            }
        }
    }

    /**
     * Sends the recorded AMR emergency audio only when the emergency call is in AMR mode with
     * status 3 and the session has pending blobs. Delivery then also needs one of three things: no
     * channel mode, the call past pending with pendingDelivery set, or the call's group index
     * equal to deliveryCallIndex. For example, in channel mode with index 4 and deliveryCallIndex
     * 4, it sends.
     */
    public final void sendAmrEmergencyAudio() {
        boolean multiEmergencyEnabled;
        if ((this.emergencyCall != null ? this.emergencyCall.emergencyMode : EmergencyMode.NONE) == EmergencyMode.AMR) {
            int emergencyCallIndex = -1;
            Configuration configuration = getConfiguration();
            multiEmergencyEnabled = configuration != null && getConfiguration().featureKeys[23];
            boolean isDelivered = this.emergencyCall != null && !this.emergencyCall.isPending();
            if (this.emergencyCall != null) {
                emergencyCallIndex = this.emergencyCall.getCallIndex();
            }
            StringBuilder sb = new StringBuilder("sendAmrEmergencyCallAudio: needsDelivery=");
            com.bumptech.glide.d_2.v(sb, this.amrAudioSession != null && this.amrAudioSession.hasPendingBlobs(),
                    ", channelMode=", multiEmergencyEnabled, ", deliverToThisCall=");
            com.bumptech.glide.e_2.d(sb, !multiEmergencyEnabled || isDelivered && this.pendingDelivery
                    || emergencyCallIndex == this.deliveryCallIndex, "ESCCallMan");
            // Reaching this line means emergencyCall is non-null, because a null call reads as
            // NONE at the first test.
            if (this.emergencyCall.call != null && this.emergencyCall.getStatus() == 3) {
                if (this.amrAudioSession != null && this.amrAudioSession.hasPendingBlobs()
                        && (!multiEmergencyEnabled || isDelivered && this.pendingDelivery
                        || emergencyCallIndex == this.deliveryCallIndex)) {
                    if (multiEmergencyEnabled) {
                        // In channel mode the call must hold the TX selection before transmitting.
                        // A refused selection is not checked here.
                        setSelectedCallTx(this.emergencyCall);
                    }
                    this.emergencyCall.transmit();
                    CallCoordinator emergencyMessenger = this.emergencyMessenger;
                    EmergencyCall emergencyCall = this.emergencyCall;
                    // The record-complete flag is cleared before the delivery notices are posted.
                    emergencyMessenger.recordCompletePending = false;
                    ServiceFilter[] listeners = new ServiceFilter[0];
                    synchronized (emergencyMessenger.listeners) {
                        listeners = (ServiceFilter[]) emergencyMessenger.listeners.getItems().toArray(listeners);
                    }
                    ServiceFilter[] listeners2 = listeners;
                    LogHelper.appendAndLog(new StringBuilder("deliver to "), listeners2.length, "CMO");
                    if (listeners2.length > 0) {
                        for (ServiceFilter listener : listeners2) {
                            emergencyMessenger.handler.post(new CallEventRunnable(listener, emergencyCall, 2));
                        }
                        return;
                    }
                    // With no listeners, delivery start is marked pending in the coordinator
                    // instead.
                    emergencyMessenger.deliveryStartPending = true;
                }
            }
        }
    }

    /**
     * Whether a call is up: its callers read it as "in call" (the PTT button's SelectionState.inCall,
     * PttActivity2's and the pager's inCall, the in-call navigation).
     */
    public final boolean isMicMuted() {
        return hasActiveCalls();
    }

    /** Whether call audio goes to the loudspeaker. */
    public final boolean isSpeakerphoneOn() {
        // Reads the Android AudioManager held by the audio controller.
        return this.audioController.audioManager.isSpeakerphoneOn();
    }

    /**
     * True only when the configuration, its emergency section and its group id parameter exist,
     * the id is 0 or more, and the service reports that the group exists.
     */
    public final boolean isEmergencyConfigValid() {
        PttService chatCoreManager = this.context;
        Configuration configuration = chatCoreManager.getConfiguration();
        if (configuration != null) {
            Configuration.EmergencyCall emergencyCall = configuration.emergencyCall;
            if (emergencyCall != null) {
                Configuration.IntParameter groupIdParameter = emergencyCall.groupId;
                if (groupIdParameter != null) {
                    int groupId = groupIdParameter.use;
                    if (groupId >= 0 && chatCoreManager.groupExists(groupId, null)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
