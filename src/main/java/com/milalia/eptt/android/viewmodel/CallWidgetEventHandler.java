/*
 * Turns chat, call-manager and call events into status updates on a CallWidgetViewModel, with the
 * event flow chosen by handlerId. A SetConfig event sets up either channel mode or classic mode,
 * registering the view model with the channel use case's update sources and the last-talker
 * listeners. Call-manager events report calls started or canceled. Call events use cachedIndex to
 * follow one call across state changes, report an end only once no active calls remain, and hold
 * back floor idle and floor taken updates while a call is talking or the dwell timer is DWELLING.
 * Every path returns UnitValue.INSTANCE without suspending.
 */
package com.milalia.eptt.android.viewmodel;

import builders.CoroutineBuilders;

import app.call.ChannelItem2;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.model.DwellTimer;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.CallState;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;

import app.events2.AdhocCallCanceled;
import app.events2.CallEnded;
import app.events2.EmergencyCancel;
import app.events2.EmergencyError;
import app.events2.EmergencyEscalate;
import app.events2.FloorDeny;
import app.events2.FloorGrant;
import app.events2.FloorIdleEvent;
import app.events2.FloorRevokeEvent;
import app.events2.FloorTakenEvent;
import app.events2.GroupCallCanceled;
import app.events2.NewCall;
import app.events2.SetConfig;
import app.events2.StateChangeEvent;

import flow.FlowCollector;

import kotlin.Pair;

import app.kotlin.UnitValue;

import app.state.CallManager;

public final class CallWidgetEventHandler implements FlowCollector {
    // 0 collects chat events, 1 call manager events, any other value call events
    public final int handlerId;
    public final CallWidgetViewModel viewModel;

    public CallWidgetEventHandler(CallWidgetViewModel callWidgetViewModel, int handlerId) {
        this.handlerId = handlerId;
        this.viewModel = callWidgetViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Starts as null on every emit and is set only by the dwell checks in the floor idle and
        // floor taken branches. A missing dwell timer therefore counts as not dwelling.
        DwellTimer.State dwellTimer$State = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        CallWidgetViewModel callWidgetViewModel = this.viewModel;
        switch (this.handlerId) {
            case 0:
                ESChatEvent chatEvent = (ESChatEvent) value;
                if (chatEvent instanceof SetConfig) {
                    // With feature 23 enabled, channel mode is set up; otherwise the view model is
                    // added as a listener to both channel update sources and last-talker listeners
                    // are registered with false.
                    if (callWidgetViewModel.common.isFeature23Enabled()) {
                        callWidgetViewModel.setupChannelMode();
                    } else {
                        Debugger.i("CWVM", "setupClassicMode");
                        ChannelListUseCase channels = callWidgetViewModel.channels;
                        channels.callUpdates.addListener(callWidgetViewModel);
                        channels.txUpdates.addListener(callWidgetViewModel);
                        callWidgetViewModel.lastTalker.registerCallListeners(false);
                    }
                }
                return unitValue;
            case 1:
                CallManagerEvent managerEvent = (CallManagerEvent) value;
                if (managerEvent instanceof NewCall) {
                    Debugger.s("CWVM", "call call=".concat(((NewCall) managerEvent).call.getTitle()));
                    // A new call is shown only when no call is talking, so an ongoing transmission
                    // keeps its status.
                    if (!callWidgetViewModel.hasTalkingCall()) {
                        callWidgetViewModel.emitCallStatus(((NewCall) managerEvent).call, "call started");
                    }
                } else if (managerEvent instanceof AdhocCallCanceled) {
                    // Both kinds of cancellation clear the status by emitting a null call.
                    callWidgetViewModel.emitCallStatus(null, "call canceled");
                } else if (managerEvent instanceof GroupCallCanceled) {
                    callWidgetViewModel.emitCallStatus(null, "call canceled");
                }
                return unitValue;
            default:
                CallEvent callEvent = (CallEvent) value;
                ChannelListUseCase channelListUseCase = callWidgetViewModel.channels;
                if (callEvent instanceof StateChangeEvent) {
                    Debugger.i("CWVM", "Call[" + callEvent.getCall().getCallId() + "]: stateChanged " + CallState.getName(callEvent.getCall().getStatus()));
                    // State 2 records the call id in cachedIndex. A later state change for that
                    // same call emits "call state update" and resets cachedIndex to -1, but only
                    // if the call is still the TX channel call (feature 23) or the first call
                    // (classic). Example: call 7 reaches state 2, giving cachedIndex 7; if a later
                    // change for call 7 arrives while the TX channel holds call 9, cachedIndex
                    // stays 7.
                    if (((StateChangeEvent) callEvent).state == 2) {
                        callWidgetViewModel.cachedIndex = callEvent.getCall().getCallId();
                    } else if (callWidgetViewModel.cachedIndex == callEvent.getCall().getCallId()) {
                        EmergencyCall emergencyCall;
                        if (callWidgetViewModel.common.isFeature23Enabled()) {
                            ChannelItem2 txChannel = channelListUseCase.getTxChannel();
                            emergencyCall = txChannel != null ? txChannel.call : null;
                        } else {
                            emergencyCall = CallManager.getFirstCall();
                        }
                        boolean sameCall = true;
                        if (emergencyCall == null || callWidgetViewModel.cachedIndex != emergencyCall.getCallId()) {
                            sameCall = false;
                        }
                        if (sameCall) {
                            callWidgetViewModel.emitCallStatus(null, "call state update");
                            callWidgetViewModel.cachedIndex = -1;
                        }
                    }
                } else if (callEvent instanceof CallEnded) {
                    String reason;
                    // Reason 12 is reported as "dropped" and every other reason as "ended".
                    if (((CallEnded) callEvent).reason != 12) {
                        reason = "ended";
                    } else {
                        reason = "dropped";
                    }
                    Debugger.i("CWVM", "Call[" + callEvent.getCall().getCallId() + "]: " + reason + " count=" + callWidgetViewModel.getActiveCallCount());
                    // The status is cleared and the coroutine launched only when this was the last
                    // active call; while other calls remain, the end is only logged.
                    if (callWidgetViewModel.getActiveCallCount() == 0) {
                        callWidgetViewModel.emitCallStatus(null, reason);
                        CoroutineBuilders.launch(callWidgetViewModel, null, null, new CallWidgetViewModel$onCallEvent$1$1(callWidgetViewModel, null), 3);
                    }
                } else if (callEvent instanceof FloorIdleEvent) {
                    // Builds a log line of the call id, the talking flag, the TX channel id and
                    // the dwell timer state; any of these may be null.
                    StringBuilder builder = new StringBuilder("Call[").append(callEvent.getCall().getCallId())
                            .append("]: floor idle, transmitting=").append(callWidgetViewModel.hasTalkingCall()).append(",tx=");
                    ChannelItem2 txChannel = channelListUseCase.getTxChannel();
                    StringBuilder dwellBuilder = builder.append(txChannel != null ? Integer.valueOf(txChannel.entry.id) : null)
                            .append(",dwell=");
                    Pair pair = channelListUseCase.getDwellTimer();
                    DwellTimer dwellTimer;
                    DwellTimer.State loggedState;
                    if (pair != null && (dwellTimer = (DwellTimer) pair.getSecond()) != null) {
                        loggedState = dwellTimer.state;
                    } else {
                        loggedState = null;
                    }
                    Debugger.i("CWVM", dwellBuilder.append(loggedState != null ? loggedState.name() : null).toString());
                    // On floor idle with no talking call, the status is emitted when dwell is
                    // disabled or the timer is not DWELLING. The next best channel's call, if any,
                    // is then emitted right after, so it is the last status posted.
                    if (!callWidgetViewModel.hasTalkingCall()) {
                        boolean notDwelling = false;
                        if (channelListUseCase.isDwellEnabled()) {
                            Pair pair2 = channelListUseCase.getDwellTimer();
                            if (pair2 != null) {
                                DwellTimer currentTimer = (DwellTimer) pair2.getSecond();
                                if (currentTimer != null) {
                                    dwellTimer$State = currentTimer.state;
                                }
                            }
                            if (dwellTimer$State != DwellTimer.State.DWELLING) {
                                notDwelling = true;
                            }
                        } else {
                            notDwelling = true;
                        }
                        if (notDwelling) {
                            callWidgetViewModel.emitCallStatus(callEvent.getCall(), "floor idle");
                            // Read from channelFlow.getValue at this moment; a null channel or
                            // channel call skips the second emission.
                            ChannelItem2 bestChannel = channelListUseCase.channelFlow.getValue();
                            if (bestChannel != null) {
                                EmergencyCall nextCall = bestChannel.call;
                                if (nextCall != null) {
                                    callWidgetViewModel.emitCallStatus(nextCall, "Call[" + callEvent.getCall().getCallId() + "]: floor idle. Call[" + nextCall.getCallId() + "] is next best RX");
                                }
                            }
                        }
                    }
                } else if (callEvent instanceof FloorGrant) {
                    Debugger.i("CWVM", "Call[" + callEvent.getCall().getCallId() + "] FloorGrant");
                    // Floor grants are handled in a coroutine that receives the event.
                    CoroutineBuilders.launch(callWidgetViewModel, null, null, new CallWidgetViewModel$onCallEvent$3(callWidgetViewModel, callEvent, null), 3);
                } else if (callEvent instanceof FloorDeny) {
                    callWidgetViewModel.emitCallStatus(callEvent.getCall(), "floorDeny");
                } else if (callEvent instanceof FloorRevokeEvent) {
                    callWidgetViewModel.emitCallStatus(callEvent.getCall(), "floorRevoke");
                } else if (callEvent instanceof FloorTakenEvent) {
                    StringBuilder builder = new StringBuilder("Call[").append(callEvent.getCall().getCallId())
                            .append("] floor taken: pName=");
                    FloorTakenEvent floorTaken = (FloorTakenEvent) callEvent;
                    Participant participant = floorTaken.participant;
                    // This log records only whether the participant and talker names are present;
                    // the names themselves go to Debugger.sv on the next line.
                    StringBuilder talkerBuilder = builder.append(participant.name != null).append(" tName=");
                    String talkerName = floorTaken.talkerName;
                    Debugger.v("CWVM", talkerBuilder.append(talkerName != null).toString());
                    Debugger.sv("CWVM", "Call[" + callEvent.getCall().getCallId() + "] floor taken: pName=" + participant.name + " tName=" + talkerName);
                    // Same gating as floor idle: with no talking call, the update is held back
                    // only while the dwell timer is DWELLING. Here the flag starts true and is
                    // cleared instead of set.
                    if (!callWidgetViewModel.hasTalkingCall()) {
                        boolean notDwelling = true;
                        if (channelListUseCase.isDwellEnabled()) {
                            Pair pair3 = channelListUseCase.getDwellTimer();
                            if (pair3 != null) {
                                DwellTimer currentTimer = (DwellTimer) pair3.getSecond();
                                if (currentTimer != null) {
                                    dwellTimer$State = currentTimer.state;
                                }
                            }
                            if (dwellTimer$State == DwellTimer.State.DWELLING) {
                                notDwelling = false;
                            }
                        }
                        if (notDwelling) {
                            // emitCallStatusEvent is passed the event itself along with the call,
                            // unlike the plain emitCallStatus calls.
                            callWidgetViewModel.emitCallStatusEvent(callEvent, callEvent.getCall(), "Call[" + callEvent.getCall().getCallId() + "]: floor taken");
                        }
                    }
                } else if (callEvent instanceof app.events2.EmergencyCall) {
                    // The four emergency events update the status for their call without checking
                    // talking state, dwell or cachedIndex.
                    callWidgetViewModel.emitCallStatus(callEvent.getCall(), "emergencyCall");
                } else if (callEvent instanceof EmergencyEscalate) {
                    callWidgetViewModel.emitCallStatus(callEvent.getCall(), "emergencyEscalate");
                } else if (callEvent instanceof EmergencyCancel) {
                    callWidgetViewModel.emitCallStatus(callEvent.getCall(), "emergencyCancel");
                } else if (callEvent instanceof EmergencyError) {
                    callWidgetViewModel.emitCallStatus(callEvent.getCall(), "emergencyError");
                }
                return unitValue;
        }
    }
}
