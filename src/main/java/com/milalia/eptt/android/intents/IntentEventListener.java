/*
 * Receives intent callbacks from an IntentProcessor and turns each one into an IntentEvent passed
 * to dispatchEvent, which launches one coroutine per event. eventFlow is the shared flow created
 * to carry these events. The constructor first registers this object as the processor's listener
 * and then launches IntentEventListener$1 at once. Coroutines run on the main dispatcher, and
 * every call to getCoroutineContext pairs that dispatcher with a new job from JobFactory.
 */
package com.milalia.eptt.android.intents;

import builders.AlertUtils;

import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.CoroutineContext;

import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import dispatch.Dispatcher;

import intents.ActivateEvent;
import intents.ComposeMessageEvent;
import intents.IntentCallbacks;
import intents.IntentMessageData;
import intents.IntentProcessor;
import intents.LaunchServiceEvent;
import intents.PermissionsRequestedEvent;
import intents.ShowCallsEvent;
import intents.ShowGroupsEvent;
import intents.ShowMapEvent;
import intents.ShowMessagesEvent;
import intents.ShowRecentsEvent;
import intents.StartCallEvent;
import intents.ViewMessageByMidEvent;

import jobs.JobFactory;

import kotlinx.coroutines.flow.f_2;

public final class IntentEventListener implements CoroutineScope, IntentCallbacks {

    public final Dispatcher dispatchers;
    public final f_2<IntentEvent> eventFlow;

    public IntentEventListener(IntentProcessor intentProcessor, Dispatcher dispatchers) {
        this.dispatchers = dispatchers;
        this.eventFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        Debugger.i("IEL", "register IntentEventListener");
        // Plain field assignment, so any listener the processor held before is replaced by this
        // one.
        intentProcessor.listener = this;

        AlertUtils.launch(this, null, null, new IntentEventListener$1(this, null), 3);
    }

    @Override
    public final void onContactsRequested() {
        // The code maps a contacts request to ShowMessagesEvent; onMessagesRequested and
        // onRecentsRequested likewise map to ShowRecentsEvent and ShowCallsEvent, so the handlers
        // must follow these event types and not the callback names.
        dispatchEvent(ShowMessagesEvent.INSTANCE);
    }

    @Override
    public final void onPermissionsRequested(String[] permissions, int requestCode) {
        dispatchEvent(new PermissionsRequestedEvent(permissions, requestCode));
    }

    @Override
    public final void onMessagesRequested() {
        dispatchEvent(ShowRecentsEvent.INSTANCE);
    }

    public final void dispatchEvent(IntentEvent event) {
        // Returns at once; the event is delivered inside a coroutine launched in this scope, not
        // on the caller's stack.
        AlertUtils.launch(this, null, null, new IntentEventListener$dispatchEvent$1(this, event, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context is not cached: each call combines the main dispatcher with a newly made job.
        return Dispatchers.Main.plus(JobFactory.newJob());
    }

    @Override
    public final void onMapRequested() {
        dispatchEvent(ShowMapEvent.INSTANCE);
    }

    @Override
    public final void onActivate(String activationCode) {
        dispatchEvent(new ActivateEvent(activationCode));
    }

    @Override
    public final void onStartCall(IntentMessageData data) {
        dispatchEvent(new StartCallEvent(data));
    }

    @Override
    public final void onComposeMessage(IntentMessageData data) {
        dispatchEvent(new ComposeMessageEvent(data));
    }

    @Override
    public final void onGroupsRequested() {
        dispatchEvent(ShowGroupsEvent.INSTANCE);
    }

    @Override
    public final void onViewMessage(long mid) {
        dispatchEvent(new ViewMessageByMidEvent(mid));
    }

    @Override
    public final void onLaunchService(boolean allowedScreenOrientationsChanged) {
        dispatchEvent(new LaunchServiceEvent(allowedScreenOrientationsChanged));
    }

    @Override
    public final void onRecentsRequested() {
        dispatchEvent(ShowCallsEvent.INSTANCE);
    }
}
