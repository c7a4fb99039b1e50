/*
 * Keeps one CallFloorNotifier per call and fans call events out to synchronous callbacks and to
 * coroutine tasks. At construction it registers every call that CallManager already holds through
 * onNewCallEvent. onNewCallEvent stores the call's notifier in callListeners, attaches it to the
 * call's observer and replays the call's status, emergency and floor state, so the notifier starts
 * in step with the call. dispatchEvent runs the synchronized callbacks on the caller's thread and
 * then launches tasks, one of which is gated by the focused call. focusedCallIndex holds the
 * focused call's id, with -1 meaning none, and focusCall is the method here that changes it.
 */
package com.milalia.eptt.android.sdklisteners;

import builders.AlertUtils;
import collections.ListKt;
import app.injection.ChatServiceConnection;
import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import dispatch.Dispatcher;
import app.events2.StateChangeEvent;
import app.events.CallFloorNotifier;
import app.events.SynchronizedEventCallback;
import logging.Logger2;
import app.menu2.CallEventHub;
import app.call2.CallInstance;
import app.state.CallManager;
import util.GoogleMapUtils;

import com.milalia.eptt.android.reason.SetFocusedCallReason;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallEventListener implements CoroutineScope {

    public final CallManager callManagerUseCase;
    public final CallManagerEventListener callManagerEventListener;

    public final Dispatcher dispatcher;

    /**
     * Callbacks that dispatchEvent invokes directly on the dispatching thread, before any task is
     * launched.
     */
    public final ConcurrentHashMap<Object, SynchronizedEventCallback> synchronizedEvents = new ConcurrentHashMap<>();

    /**
     * This class reads this flow only for its subscription count, which goes into the
     * dispatchEvent log line.
     */
    public final MutableSharedFlow<CallEvent> subscriberCount = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
    public final MutableSharedFlow<CallEvent> callEvents = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    /**
     * Keyed by call id, so registering the same call id again replaces the stored notifier with
     * the new one.
     */
    public final Map<Integer, CallFloorNotifier> callListeners;

    /**
     * Starts at -1, meaning no call is focused, which lets every event through the focus gate in
     * dispatchEvent.
     */
    public final MutableStateFlow<Integer> focusedCallIndex;

    public CallEventListener(CallManager callManagerUseCase, CallManagerEventListener callManagerEventListener, Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("callManagerUseCase", callManagerUseCase);
        com.google.gson.internal.bind.a_2.k("callManagerEventListener", callManagerEventListener);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        this.callManagerUseCase = callManagerUseCase;
        this.callManagerEventListener = callManagerEventListener;
        this.dispatcher = dispatcher;

        callListeners = new ConcurrentHashMap<>(4);
        // jobs is a fresh local set, so the isEmpty check below always passes and both tasks are
        // launched once per instance.
        final Set<Object> jobs = new HashSet<>();
        focusedCallIndex = com.google.gson.internal.bind.a_2.mutableStateFlow(-1);

        com.google.gson.internal.a_2.q("CEL", "init");

        // This must run after callListeners is created, because onNewCallEvent puts each call's
        // notifier into it.
        loadExistingCalls();

        // The callback is registered under this object's hash code.
        ChatServiceConnection.addBoundCallback(hashCode(), 0, new CallEventListener$1(this));

        if (jobs.isEmpty()) {
            jobs.add(AlertUtils.launch(this, null, null, new CallEventListener$2(this, null), 3));

            jobs.add(AlertUtils.launch(this, null, null, new CallEventListener$3(this, null), 3));
        }
    }

    public final void dispatchEvent(CallEvent event) {
        Debugger.v("CEL", "dispatchEvent=" + event.getName() + " subCount=" + ((Number) subscriberCount.getSubscriptionCount().getValue()).intValue());
        // The callbacks are iterated over a copy of the map's values. A callback that throws stops
        // the dispatch, and neither task below is then launched for that event.
        for (SynchronizedEventCallback handler : ListKt.toList(synchronizedEvents.values())) {
            com.google.gson.internal.a_2.q("CEL", "dispatchEvent=" + event.getName() + " -> handler=" + handler.name);
            handler.callback.invoke(event);
        }
        AlertUtils.launch(this, null, null, new CallEventListener$dispatchEvent$2(this, event, null), 3);
        // The second task is gated by the focused call. For example, with focusedCallIndex 3, an
        // event for call 3 launches it and an event for call 5 does not; at -1 every event
        // launches it.
        if (((Number) focusedCallIndex.getValue()).intValue() == -1 || ((Number) focusedCallIndex.getValue()).intValue() == event.getCall().getCallId()) {
            AlertUtils.launch(this, null, null, new CallEventListener$dispatchEvent$3(this, event, null), 3);
        }
    }

    public final void loadExistingCalls() {
        EmergencyCall[] calls = CallManager.getCalls();
        // A null array from getCalls registers nothing and leaves callListeners empty.
        if (calls != null) {
            for (EmergencyCall call : calls) {
                com.google.gson.internal.a_2.q("CEL", "call found i=" + call.getCallId());
                onNewCallEvent(call);
            }
        }
    }

    public final void onNewCallEvent(EmergencyCall call) {
        com.google.gson.internal.bind.a_2.k("call", call);
        com.google.gson.internal.a_2.q("CEL", "onNewCallEvent index=" + call.getCallId());
        Debugger.s("CEL", "onNewCallEvent new call title=" + call.getTitle() + " callIndex=" + call.getCallId() + " isMO=" + call.isHeld());
        final int callId = call.getCallId();
        final CallFloorNotifier notifier = new CallFloorNotifier(this, call);
        callListeners.put(callId, notifier);
        // Adds the notifier once and replays the call's current state to it
        CallEventHub observer = call.callback;
        Debugger.v("CallO", "hasListener, value=" + notifier);
        if (!((app.snackbar.Dispatcher) observer.listeners).containsItem(notifier)) {
            CallEventHub callObserver = call.callback;
            Debugger.v("CallO", "addListener, priority=0 value=" + notifier);
            ((app.snackbar.Dispatcher) callObserver.listeners).addItem(notifier);
            int statusCode = ((EmergencyCall) callObserver.owner).getStatus();
            // A status code of 0 replays no state event; any other code is sent to the notifier as
            // a StateChangeEvent.
            if (statusCode != 0) {
                StateChangeEvent statusEvent = new StateChangeEvent(statusCode, notifier.call);
                notifier.listener.dispatchEvent(statusEvent);
            }
            // For an emergency call, the replayed event carries isAcked as its on flag.
            if (((EmergencyCall) callObserver.owner).isEmergency()) {
                boolean indicatorOn = ((EmergencyCall) callObserver.owner).isAcked();
                app.events2.EmergencyCall indicatorEvent = new app.events2.EmergencyCall(notifier.call, indicatorOn);
                notifier.listener.dispatchEvent(indicatorEvent);
            }
            int floorState = ((EmergencyCall) callObserver.owner).getFloorState();
            Participant floorHolder = ((EmergencyCall) callObserver.owner).getFloorHolder();
            CallInstance session = (CallInstance) ((EmergencyCall) callObserver.owner).call;
            String talkerName;
            // The talker name is read under the session's lock, so it is not read while another
            // thread holding that lock changes it.
            synchronized (session) {
                talkerName = session.currentTalkerName;
            }
            // Floor state 2 replays a grant with the holder's index, or -1 when there is no
            // holder. State 3 with a holder replays a taken floor, flagging whether this call is
            // the manager's selected Rx call and its selected Tx call. Any other state, or state 3
            // with no holder, replays nothing.
            if (floorState == 2) {
                notifier.notifyFloorGrant(floorHolder != null ? floorHolder.index : -1);
            } else if (floorState == 3 && floorHolder != null) {
                EmergencyCallManager manager = (EmergencyCallManager) callObserver.context;
                EmergencyCall focusedCall = manager.selectedRxCall;
                EmergencyCall observedCall = (EmergencyCall) callObserver.owner;
                notifier.notifyFloorTaken(floorHolder, false, talkerName, focusedCall == observedCall, manager.selectedTxCall == observedCall);
            }
        }
    }

    public final void focusCall(int callIndex, SetFocusedCallReason reason) {
        Debugger.i("CEL", "focusCall " + ((Number) focusedCallIndex.getValue()).intValue() + " -> " + callIndex + ",r=" + reason.code);
        // Asking for the call that is already focused does nothing beyond the log line.
        if (((Number) focusedCallIndex.getValue()).intValue() != callIndex) {
            EmergencyCall call = CallManager.getCallById(callIndex);
            Logger2.logBoolean(new StringBuilder("focusedCall valid="), call != null, "CEL");
            // Focus moves only to -1 or to an id that getCallById resolves. For example, with call
            // 3 focused, focusCall(7) when no call 7 exists leaves the focus on 3.
            if (callIndex == -1 || call != null) {
                focusedCallIndex.setValue(callIndex);
            }
        }
    }

    /** The call screen's name for focusCall. */
    public final void setFocusedCall(int callIndex, SetFocusedCallReason reason) {
        focusCall(callIndex, reason);
    }

    /** The call observer's tasks hand their events in under this name: dispatchEvent routes them. */
    public final void onEvent(CallEvent event) {
        dispatchEvent(event);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.Default.plus(GoogleMapUtils.createEmptyHolder());
    }
}
