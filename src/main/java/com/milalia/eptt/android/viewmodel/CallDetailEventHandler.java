/*
 * Routes events from two flows into a CallDetailViewModel, with the flow chosen by handlerId at
 * construction. For a new call it decides which call the view model should show, stores it with
 * updateCurrentCall, and hands it to the in-call screen unless its level is 1. For per-call events
 * it mostly drops events whose call id differs from viewModel.currentCall. It then emits a floor
 * state, launches a coroutine on the view model, or, when a call ends, emits the end status and
 * clears currentCall. Every path returns UnitValue.INSTANCE and the continuation is never touched,
 * so emit finishes without suspending.
 */
package com.milalia.eptt.android.viewmodel;

import builders.CoroutineBuilders;

import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.model.UiCallFloorStates;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;

import app.events2.AdhocCallCanceled;
import app.events2.CallEnded;
import app.events2.EmergencyCancel;
import app.events2.EmergencyError;
import app.events2.EmergencyEscalate;
import app.events2.ErrorEvent2;
import app.events2.FloorDeny;
import app.events2.FloorGrant;
import app.events2.FloorIdleEvent;
import app.events2.FloorRevokeEvent;
import app.events2.FloorTakenEvent;
import app.events2.GroupCallCanceled;
import app.events2.NewCall;
import app.events2.StateChangeEvent;
import app.events2.UpdateEvent;

import flow.FlowCollector;

import logging.LogHelper;

import app.kotlin.UnitValue;

import app.state.CoreStateAccessor;

public final class CallDetailEventHandler implements FlowCollector {
    // 0 collects call manager events, any other value collects call events
    public final int handlerId;
    /**
     * Holds the state shared across events: currentCall is read as the filter for most call events
     * and replaced through updateCurrentCall, and isStarted gates which calls reach the in-call
     * screen.
     */
    public final CallDetailViewModel viewModel;

    public CallDetailEventHandler(CallDetailViewModel callDetailViewModel, int handlerId) {
        this.handlerId = handlerId;
        this.viewModel = callDetailViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        UnitValue unitValue = UnitValue.INSTANCE;
        // Works as a flag: 1 while the event's call matches the current call, set to 0 when there
        // is no current call or the call ids differ, after which the event is dropped.
        int sameCall = 1;
        CallDetailViewModel viewModel = this.viewModel;
        switch (this.handlerId) {
            case 0:
                CallManagerEvent managerEvent = (CallManagerEvent) value;
                Debugger.i("CDVM", "onESChatCallManagerEvent event=" + managerEvent.getName());
                boolean isNewCall = managerEvent instanceof NewCall;
                if (isNewCall) {
                    NewCall newCall = (NewCall) managerEvent;
                    EmergencyCall emergencyCall = newCall.call;
                    Participant originator = emergencyCall.findSpeaker();
                    Debugger.s("CDVM", " call originator user id is  " + (originator != null ? Integer.valueOf(originator.userId) : null) + " emg MO Call " + emergencyCall.isAcked());
                    StringBuilder sb = new StringBuilder("new call ");
                    sb.append(emergencyCall.getTitle());
                    sb.append(", coreCall=");
                    EmergencyCall coreCall = viewModel.currentCall;
                    com.bumptech.glide.d_2.u(sb, coreCall != null ? coreCall.getTitle() : null, "CDVM");
                    // While the view model is started, an active call that is not acked is
                    // ignored, and the current call stays as it was.
                    if (viewModel.isStarted && emergencyCall.isActive() && !emergencyCall.isAcked()) {
                        return unitValue;
                    }
                    // a non emergency call keeps the call already shown, if any
                    if (!emergencyCall.isAcked() && viewModel.currentCall != null) {
                        // Example: with call A shown and a non-acked call B arriving while the
                        // screen is not started, updateCurrentCall is handed A again, so B is not
                        // shown.
                        emergencyCall = viewModel.currentCall;
                    }
                    viewModel.updateCurrentCall(emergencyCall);
                    // currentCall is read back after the update rather than reusing emergencyCall;
                    // if it is null, nothing is emitted.
                    EmergencyCall updatedCall = viewModel.currentCall;
                    if (updatedCall == null) {
                        return unitValue;
                    }
                    Debugger.s("CDVM", " emitting the call to the view, ".concat(updatedCall.getTitle()));
                    // Level 1 calls are not emitted here; they reach the in-call screen through
                    // the StateChangeEvent branch, once their status is 3.
                    if (updatedCall.getLevel() != 1) {
                        viewModel.emitCurrentCallAtInCallScreen(updatedCall);
                        return unitValue;
                    }
                } else if (managerEvent instanceof AdhocCallCanceled) {
                    AdhocCallCanceled adhocCallCanceled = (AdhocCallCanceled) managerEvent;
                    Debugger.i("CDVM", "AdhocCallCanceled reason=" + adhocCallCanceled.getReason() + ", uids=" + adhocCallCanceled.getUids());
                    return unitValue;
                } else if (managerEvent instanceof GroupCallCanceled) {
                    GroupCallCanceled groupCallCanceled = (GroupCallCanceled) managerEvent;
                    LogHelper.logInt(new StringBuilder("GroupCallCanceled reason=").append(groupCallCanceled.reason).append(", gid="), groupCallCanceled.groupId, "CDVM");
                    return unitValue;
                } else if (managerEvent instanceof ErrorEvent2) {
                    ErrorEvent2 errorEvent2 = (ErrorEvent2) managerEvent;
                    Debugger.e("CDVM", "call error index=" + errorEvent2.index + " err=" + ErrorCode.getName(errorEvent2.error) + " x=" + errorEvent2.extra);
                }
                return unitValue;
            default:
                CallEvent callEvent = (CallEvent) value;
                Debugger.v("CDVM", "onCallEvent i=" + callEvent.getCall().getCallId());
                boolean isCallEnded = callEvent instanceof CallEnded;
                if (!isCallEnded) {
                    boolean isStateChange = callEvent instanceof StateChangeEvent;
                    if (isStateChange) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        // State changes for any call other than the current one are ignored,
                        // including every state change while no call is current.
                        if (!(currentCall != null && currentCall.getCallId() == call.getCallId())) {
                            return unitValue;
                        }
                        Debugger.i("CDVM", "stateChange=" + ((StateChangeEvent) callEvent).state);
                        CoroutineBuilders.launch(viewModel, null, null, new CallDetailViewModel$onCallEvent$2$1(viewModel, call, null), 3);
                        // Example: a level 1 call moving to status 3 while the screen is not
                        // started is emitted to the in-call screen. Any other combination falls
                        // through to the final return after the coroutine is launched.
                        if (call.getStatus() == 3 && call.getLevel() == 1 && !viewModel.isStarted) {
                            Debugger.i("CDVM", "StateChange state=" + call.getStatus() + " callType=" + call.getLevel() + " userAtInCallScreen=" + viewModel.isStarted);
                            viewModel.emitCurrentCallAtInCallScreen(call);
                            return unitValue;
                        }
                    } else if (callEvent instanceof UpdateEvent) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        // This guard is repeated in each floor branch and in EmergencyError, so
                        // only events for the shown call change the floor state.
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        Participant[] participants = call.getParticipants();
                        Debugger.i("CDVM", "update pSize=" + (participants != null ? Integer.valueOf(participants.length) : null));
                        CoroutineBuilders.launch(viewModel, null, null, new CallDetailViewModel$onCallEvent$3$1(viewModel, call, null), 3);
                        return unitValue;
                    } else if (callEvent instanceof FloorGrant) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        Debugger.i("CDVM", "floorGrant : granted to user at index " + callEvent.getCall().getCallId());
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.GRANTED);
                        return unitValue;
                    } else if (callEvent instanceof FloorIdleEvent) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        Debugger.i("CDVM", "floorIdle : the floor is up for grab");
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.IDLE);
                        return unitValue;
                    } else if (callEvent instanceof FloorDeny) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        Debugger.i("CDVM", "floorDeny : user has been denied the floor");
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.DENY);
                        return unitValue;
                    } else if (callEvent instanceof FloorRevokeEvent) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        Debugger.i("CDVM", "floorRevoke : floor has been revoked for user");
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.REVOKE);
                        return unitValue;
                    } else if (callEvent instanceof FloorTakenEvent) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        FloorTakenEvent floorTaken = (FloorTakenEvent) callEvent;
                        Debugger.s("CDVM", "floorTaken ".concat(ParticipantNames.participantName(floorTaken.participant)));
                        Debugger.i("CDVM", "floorTaken overridePossible=" + floorTaken.overridePossible);
                        // The coroutine receives both the call and the FloorTakenEvent, so the
                        // participant and the overridePossible flag stay available to it.
                        CoroutineBuilders.launch(viewModel, null, null, new CallDetailViewModel$onCallEvent$8$1(viewModel, call, callEvent, null), 3);
                        return unitValue;
                    } else if (callEvent instanceof app.events2.EmergencyCall) {
                        Debugger.s("CDVM", "emergencyCall : we are now in an emergency call for ".concat(callEvent.getCall().getTitle()));
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.EMERGENCY);
                        return unitValue;
                    } else if (callEvent instanceof EmergencyCancel) {
                        Debugger.s("CDVM", "emergencyCancel : emergency call cancelled ".concat(callEvent.getCall().getTitle()));
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.EMERGENCY);
                        return unitValue;
                    } else if (callEvent instanceof EmergencyError) {
                        EmergencyCall call = callEvent.getCall();
                        EmergencyCall currentCall = viewModel.currentCall;
                        if (currentCall == null || currentCall.getCallId() != call.getCallId()) {
                            sameCall = 0;
                        }
                        if (sameCall == 0) {
                            return unitValue;
                        }
                        Debugger.s("CDVM", "emergencyError ".concat(call.getTitle()));
                        // An emergency error on the shown call returns the floor state to IDLE.
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.IDLE);
                        return unitValue;
                    } else if (callEvent instanceof EmergencyEscalate) {
                        EmergencyCall call = callEvent.getCall();
                        Debugger.s("CDVM", "emergencyEscalate : emergency call has escalated ".concat(call.getTitle()));
                        // The escalated call is set as the active in-call screen call before its
                        // floor state is emitted.
                        viewModel.setActiveInCallScreenCall(call);
                        viewModel.emitFloorState(callEvent, UiCallFloorStates.EMERGENCY);
                        return unitValue;
                    }
                } else if (CoreStateAccessor.isOnline()) {
                    EmergencyCall shownCall = viewModel.currentCall;
                    if (shownCall != null && shownCall.getCallId() != callEvent.getCall().getCallId()) {
                        return unitValue;
                    }
                    CallEnded callEnded = (CallEnded) callEvent;
                    viewModel.emitCallEndStatus(callEvent, callEnded.byMe, callEnded.reason, callEnded.dropReason);
                    // Cleared after the status is emitted, so later events for the ended call no
                    // longer pass the current-call checks.
                    viewModel.updateCurrentCall(null);
                    return unitValue;
                } else {
                    EmergencyCall currentCall = viewModel.currentCall;
                    if (currentCall != null && currentCall.getCallId() == callEvent.getCall().getCallId()) {
                        CallEnded callEnded = (CallEnded) callEvent;
                        viewModel.emitCallEndStatus(callEvent, callEnded.byMe, callEnded.reason, callEnded.dropReason);
                        viewModel.updateCurrentCall(null);
                        return unitValue;
                    }
                }
                return unitValue;
        }
    }
}
