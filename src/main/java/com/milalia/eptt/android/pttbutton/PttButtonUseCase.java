/*
 * Turns call floor events and the entry selection type into PttButtonUiState values for the PTT
 * button. The constructor seeds callFloorState, launches three collector coroutines and registers
 * an enable listener; the emit methods build FloorTaken, FloorFree, FloorGranted or SelectionState
 * objects and hand them to callFloorState.h. getUiState maps any such state to a button look.
 * press posts a debounce task to the PTT service, then moves a taken floor to its release form or
 * a selection to waiting. While csCallActive is true no emit method calls callFloorState.h, and
 * getUiState answers GREY_CS_CALL.
 */
package com.milalia.eptt.android.pttbutton;

import builders.AlertUtils;

import app.call2.CallData;
import app.call2.CallInstance;

import app.call.ChannelItem2;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttDebounceTask;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.CoroutineContext;

import app.coroutine.CoroutineScope;
import coroutine.DispatcherProvider;
import app.coroutine.DisposableHandle;

import app.coroutines.debug.IoDispatcher;

import app.dispatch.Dispatcher;

import floor.CsCallState;
import floor.FloorFree;
import floor.FloorGranted;
import floor.FloorTaken;
import floor.SelectionState;

import app.injection.ChatServiceConnection;

import jobs.JobFactory;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.g_2;

import scheduling.DefaultDispatcher;

import app.state.CallManager;
import app.state.CoreStateAccessor;

import app.viewstate.CallDetailViewState;

/**
 * - Provides ui state from ptt button press, floor states and selection type
 */
public final class PttButtonUseCase implements CoroutineScope {

    /**
     * Collaborators from the constructor; commonUseCase gates the feature-23 paths,
     * channelListUseCase supplies tx and rx channels, and viewStateManager's currentState decides
     * the call-detail branch of getUiState.
     */
    public final CoreStateAccessor commonUseCase;
    public final CallManager callManagerUseCase;
    public final ChannelListUseCase channelListUseCase;
    public final AppViewStateManager viewStateManager;
    public final ESChatEventListener eschatEventListener;
    public final CallManagerEventListener eschatCallManagerEventListener;
    public final CallEventListener callEventListener;
    public final Dispatcher dispatchers;

    @Override
    public final CoroutineContext getCoroutineContext() {
        DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        return IoDispatcher.dispatcher.plus(JobFactory.create());
    }


    /**
     * Handle of the onEnable coroutine; PttButtonEnableListener sets it and launches only while it
     * is null.
     */
    public DisposableHandle job;

    /**
     * Holds the latest floor state; starts as SelectionState(NONE, isMicMuted()) and is read by
     * press through getValue.
     */
    public final g_2<CallFloorState> callFloorState;

    /**
     * When true, every emit method skips callFloorState.h and getUiState returns GREY_CS_CALL
     * whatever state it is given.
     */
    public boolean csCallActive;

    /**
     * Current entry selection type, copied into every SelectionState that emitIdle builds.
     */
    public EntrySelectionType selectionType = EntrySelectionType.NONE;

    public PttButtonUseCase(CoreStateAccessor commonUseCase, CallManager callManagerUseCase, ChannelListUseCase channelListUseCase, AppViewStateManager viewStateManager, ESChatEventListener eschatEventListener, CallManagerEventListener eschatCallManagerEventListener, CallEventListener callEventListener, Dispatcher dispatchers) {
        this.commonUseCase = commonUseCase;
        this.callManagerUseCase = callManagerUseCase;
        this.channelListUseCase = channelListUseCase;
        this.viewStateManager = viewStateManager;
        this.eschatEventListener = eschatEventListener;
        this.eschatCallManagerEventListener = eschatCallManagerEventListener;
        this.callEventListener = callEventListener;
        this.dispatchers = dispatchers;
        // The same NONE value seeds both selectionType and the initial SelectionState, so the
        // first state agrees with the field.
        EntrySelectionType type = EntrySelectionType.NONE;
        this.selectionType = type;
        this.callFloorState = com.google.gson.internal.bind.a_2.mutableStateFlow(new SelectionState(type, CallManager.isMicMuted()));
        // The collectors are launched only after both fields above are set, so the use case they
        // receive already holds its flow.
        AlertUtils.launch(this, null, null, new PttButtonUseCase$collectESChatEvents$1(this, null), 3);
        AlertUtils.launch(this, null, null, new PttButtonUseCase$collectCallManagerEvents$1(this, null), 3);
        AlertUtils.launch(this, null, null, new PttButtonUseCase$collectCallExclusiveEvents$1(this, null), 3);
        // Registers for enable events from eschatEventListener; see PttButtonEnableListener for
        // the single-launch guard.
        eschatEventListener.listeners.add(new PttButtonEnableListener(this));
    }

    /**
     * Stores the type, then refreshes the button through emitIdle unless the mic is muted and
     * either feature 23 is off or some call is not in floor state 0. Example: muted, feature 23
     * on, calls with floor states 0 and 3: the loop breaks at 3 and nothing is emitted.
     */
    public final void setSelectionType(EntrySelectionType value) {
        this.selectionType = value;
        if (CallManager.isMicMuted()) {
            if (!this.commonUseCase.isFeature23Enabled()) {
                return;
            }
            // Only emit idle when every call is in the idle floor state
            EmergencyCall[] calls = CallManager.getCalls();
            // A null calls array leaves allIdle false and suppresses the emit, while an empty
            // array counts as all idle and emits.
            boolean allIdle = false;
            if (calls != null) {
                allIdle = true;
                for (EmergencyCall call : calls) {
                    if (call.getFloorState() != 0) {
                        allIdle = false;
                        break;
                    }
                }
            }
            if (!allIdle) {
                return;
            }
        }
        emitIdle("selection type");
    }

    /**
     * Static helper taking the use case explicitly; mask bit 1 forces release to false and bit 2
     * forces pressable to false, overriding the passed values. Every call shown passes mask 2, so
     * pressable ends false there and only release varies. Example: press passes release true, so
     * getUiState maps the resulting FloorTaken to FLOOR_TAKEN_RELEASE.
     */
    public static void emitTaken(PttButtonUseCase useCase, boolean release, boolean pressable, String reason, int mask) {
        if ((mask & 1) != 0) {
            release = false;
        }
        if ((mask & 2) != 0) {
            pressable = false;
        }
        Debugger.i("PBUC", "emitTaken release=" + release + " r=" + reason);
        FloorTaken floorTaken = new FloorTaken(release, pressable);
        // Skipped during a CS call, so the button stays on GREY_CS_CALL.
        if (!useCase.csCallActive) {
            useCase.callFloorState.h(floorTaken);
        }
    }

    /**
     * Builds a SelectionState from the current selectionType and CallManager.isMicMuted(), read
     * again after the log line, and passes it to callFloorState.h unless a CS call is active.
     */
    public final void emitIdle(String reason) {
        boolean csCall = this.csCallActive;
        String typeName = this.selectionType.name();
        Debugger.i("PBUC", "emitIdle csCallActive=" + csCall + ",  selectionType=" + typeName + ", inCall=" + CallManager.isMicMuted() + " r=" + reason);
        SelectionState selectionState = new SelectionState(this.selectionType, CallManager.isMicMuted());
        if (!this.csCallActive) {
            this.callFloorState.h(selectionState);
        }
    }

    /**
     * Resolves the button look in a fixed order: CS call flag, CsCallState, FloorGranted,
     * FloorTaken, SelectionState, then FloorFree; any other state throws
     * NoWhenBranchMatchedException. The labeled block lets the in-call branch skip the later
     * selection switch with break resolved.
     */
    public final PttButtonUiState getUiState(CallFloorState state) {
        Debugger.i("PBUC", "getUiState state=" + state);
        PttButtonUiState uiState;
        resolved:
        {
            // The csCallActive field wins over whatever state is passed in.
            if (this.csCallActive) {
                uiState = PttButtonUiState.GREY_CS_CALL;
            } else if (com.google.gson.internal.bind.a_2.d(state, CsCallState.INSTANCE)) {
                uiState = PttButtonUiState.GREY_CS_CALL;
            } else if (com.google.gson.internal.bind.a_2.d(state, FloorGranted.INSTANCE)) {
                uiState = PttButtonUiState.FLOOR_GRANTED;
            } else if (state instanceof FloorTaken) {
                FloorTaken floorTaken = (FloorTaken) state;
                // release is checked before pressable, so a FloorTaken with both true maps to
                // FLOOR_TAKEN_RELEASE.
                if (floorTaken.release) {
                    uiState = PttButtonUiState.FLOOR_TAKEN_RELEASE;
                } else if (floorTaken.pressable) {
                    uiState = PttButtonUiState.FLOOR_TAKEN_PRESSABLE;
                } else {
                    uiState = PttButtonUiState.FLOOR_TAKEN;
                }
            } else if (state instanceof SelectionState) {
                SelectionState sstate = (SelectionState) state;
                boolean isMicMuted = sstate.inCall;
                EntrySelectionType type = sstate.selectionType;
                // The in-call branch applies when feature 23 is off, or when it is on and the
                // current view state passes the a_2.d check against CallDetailViewState.INSTANCE;
                // otherwise control falls through to the switch below. Example: inCall true,
                // feature 23 on, view state failing that check, type REMOTE gives
                // GREEN_PUSH_TO_ALERT.
                if (isMicMuted) {
                    CoreStateAccessor common = commonUseCase;
                    if (!common.isFeature23Enabled() || (common.isFeature23Enabled() && com.google.gson.internal.bind.a_2.d(this.viewStateManager.currentState, CallDetailViewState.INSTANCE))) {
                        switch (type) {
                            case LISTEN_ONLY:
                                uiState = PttButtonUiState.GREY_LISTEN_ONLY;
                                break;
                            default:
                                // With feature 23 on and no tx channel, every type except
                                // LISTEN_ONLY shows GREY_PUSH_TO_TALK here, NONE and REMOTE
                                // included; with feature 23 off they all show GREEN_PUSH_TO_TALK.
                                if (common.isFeature23Enabled() && !channelListUseCase.hasTxChannel()) {
                                    uiState = PttButtonUiState.GREY_PUSH_TO_TALK;
                                    break;
                                }
                                uiState = PttButtonUiState.GREEN_PUSH_TO_TALK;
                                break;
                        }
                        break resolved;
                    }
                }
                Debugger.i("PBUC", "getUiState type=" + type + " inCall=" + isMicMuted);
                // Reached when not in call or when the call-detail check fails; here LISTEN_ONLY
                // gives PUSH_TO_LISTEN rather than GREY_LISTEN_ONLY, and NONE gives
                // GREY_PUSH_TO_TALK.
                switch (type) {
                    case REMOTE:
                        uiState = PttButtonUiState.GREEN_PUSH_TO_ALERT;
                        break;
                    case NONE:
                        uiState = PttButtonUiState.GREY_PUSH_TO_TALK;
                        break;
                    case LISTEN_ONLY:
                        uiState = PttButtonUiState.PUSH_TO_LISTEN;
                        break;
                    case ADHOC:
                    case ALERT:
                    case GROUP:
                        uiState = PttButtonUiState.GREEN_PUSH_TO_TALK;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                // FloorFree, produced when a press or the call's floor state asks to wait, shows
                // WAITING.
                if (com.google.gson.internal.bind.a_2.d(state, FloorFree.INSTANCE)) {
                    uiState = PttButtonUiState.WAITING;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        Debugger.i("PBUC", "getUiState pttButtonUiState=" + uiState.name());
        return uiState;
    }

    /**
     * Forwards the press to the PTT service, then updates the flow from its current value: a taken
     * floor becomes taken with release, and a SelectionState becomes FloorFree when
     * PttButtonUseCase$press$2 returns true for it.
     */
    public final void press() {
        g_2 flow = this.callFloorState;
        Debugger.i("PBUC", "press state=" + flow.getValue());
        // The debounce task is posted only when the service is bound and both the binder and its
        // coreManager are non-null; the state update below runs either way.
        if (ChatServiceConnection.bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
            if (serviceHolder != null) {
                PttService pttService = serviceHolder.service.coreManager;
                if (pttService != null) {
                    PttState connectionManager = pttService.pttState;
                    connectionManager.handler.post(new PttDebounceTask(connectionManager, true, true, 4, false));
                }
            }
        }
        if (flow.getValue() instanceof FloorTaken) {
            emitTaken(this, true, false, "press", 2);
        } else {
            PttButtonUseCase$press$2 block = PttButtonUseCase$press$2.INSTANCE;
            Object value = flow.getValue();
            // A value that is not a SelectionState, such as FloorGranted, makes shouldWait false
            // without calling the block, leaving the flow unchanged.
            SelectionState sstate = value instanceof SelectionState ? (SelectionState) value : null;
            boolean shouldWait = sstate != null ? block.invoke(sstate).booleanValue() : false;
            if (shouldWait) {
                Debugger.i("PBUC", "emitWait");
                FloorFree waiting = FloorFree.INSTANCE;
                if (!csCallActive) {
                    flow.h(waiting);
                }
            }
        }
    }

    /**
     * Emits the floor state of the active call; the given call is only logged
     */
    public final void emitCurrentState(EmergencyCall call) {
        Debugger.i("PBUC", new StringBuilder("emitCurrentState ").append(call != null).toString());
        EmergencyCall current = getActiveCall();
        if (current != null) {
            Debugger.i("PBUC", "emitCurrentCallState i=" + current.getCallId() + " floorState=" + current.getFloorState());
            // Floor state values map as 0 to emitIdle, 1 and 5 to FloorFree, 2 to FloorGranted and
            // 3 to FloorTaken; any other value emits nothing and still returns before the fallback
            // idle emit.
            switch (current.getFloorState()) {
                case 0:
                    emitIdle("call in idle state");
                    break;
                case 1:
                case 5:
                    Debugger.i("PBUC", "emitWait");
                    FloorFree waiting = FloorFree.INSTANCE;
                    if (!csCallActive) {
                        callFloorState.h(waiting);
                    }
                    break;
                case 2:
                    Debugger.i("PBUC", "emitGrant");
                    FloorGranted granted = FloorGranted.INSTANCE;
                    if (!csCallActive) {
                        callFloorState.h(granted);
                    }
                    break;
                case 3: {
                    boolean release;
                    // release and the logged override flag are read in two synchronized blocks on
                    // the call instance, each treating a null callData as no override. Example:
                    // callData.override true gives a FloorTaken with release true, shown as
                    // FLOOR_TAKEN_RELEASE.
                    CallInstance instance = (CallInstance) current.call;
                    synchronized (instance) {
                        CallData data = instance.callData;
                        release = data != null && data.override;
                    }
                    boolean override = true;
                    StringBuilder append = new StringBuilder("call in taken state override=");
                    CallInstance instanceAgain = (CallInstance) current.call;
                    synchronized (instanceAgain) {
                        CallData data = instanceAgain.callData;
                        if (data == null || !data.override) {
                            override = false;
                        }
                    }
                    emitTaken(this, release, false, append.append(override).toString(), 2);
                    break;
                }
                default:
                    break;
            }
            return;
        }
        // Reached only when getActiveCall finds no call, so the button returns to the selection
        // state.
        emitIdle("release while waiting for floor");
    }

    /**
     * With feature 23 on, prefers the call on the tx channel, then the call of the channel found
     * for the head of the rx queue; with it off, takes CallManager.getFirstCall(). Example:
     * feature 23 on, no tx call and an empty rx queue returns null.
     */
    public final EmergencyCall getActiveCall() {
        if (commonUseCase.isFeature23Enabled()) {
            ChannelListUseCase channels = channelListUseCase;
            ChannelItem2 item = channels.getTxChannel();
            if (item != null) {
                EmergencyCall call = item.call;
                if (call != null) {
                    return call;
                }
            }
            EmergencyCall queued = channels.rxChannelManager.rxQueue.peek();
            if (queued != null) {
                item = channels.findChannelForCall(queued);
            } else {
                item = null;
            }
            // Returns the call held by the channel that findChannelForCall chose for the queued
            // call, or null when no channel was found.
            return item != null ? item.call : null;
        } else {
            return CallManager.getFirstCall();
        }
    }
}
