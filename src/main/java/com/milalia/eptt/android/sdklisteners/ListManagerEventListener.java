/*
 * Hands each list-manager event to a coroutine launched in this object's own scope. That scope's
 * context is the Default dispatcher combined with the holder from createEmptyHolder. dispatchEvent
 * logs the event and returns without waiting for the task.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;
import com.milalia.eptt.android.service.ListEventTarget;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import handlers.ListManagerEventSource;
import dispatch.Dispatcher;
import util.GoogleMapUtils;
import builders.AlertUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ListManagerEventListener extends ListEventTarget implements CoroutineScope, ListManagerEventSource {

    public final Dispatcher dispatcher;

    public final MutableSharedFlow<ListManagerEvent> listEvents;

    public ListManagerEventListener(Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        this.dispatcher = dispatcher;
        listEvents = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
    }

    public final void dispatchEvent(ListManagerEvent event) {
        // The log line takes the event's string form, whereas the other listeners here log
        // getName().
        Debugger.i("LMEVL", "dispatchEvent event=" + event);
        AlertUtils.launch(this, null, null, new ListManagerEventListener$dispatchEvent$1(this, event, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // A new context is built from both parts each time it is read.
        return Dispatchers.Default.plus(GoogleMapUtils.createEmptyHolder());
    }
}
