package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import builders.AlertUtils;
import kotlin.coroutines.CoroutineContext;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import dispatch.Dispatcher;
import handlers.CallManagerEventSource;
import util.GoogleMapUtils;

/**
 * Turns call manager callbacks into CallManagerEvent flow emissions. Also answers call()
 * synchronously by blocking the SDK thread.
 */
public final class CallManagerEventListener extends ServiceFilter implements CoroutineScope, CallManagerEventSource {

    public final BackgroundUseCase backgroundUseCase;
    public final Dispatcher dispatcher;

    public final MutableSharedFlow<CallManagerEvent> eventFlow;
    // The call list changes that the call detail view model follows (CallListChange), posted at each new call.
    public final MutableSharedFlow<CallListChange> callListLiveData = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    public CallManagerEventListener(BackgroundUseCase backgroundUseCase, Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("backgroundUseCase", backgroundUseCase);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        this.backgroundUseCase = backgroundUseCase;
        this.dispatcher = dispatcher;

        eventFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

        AlertUtils.launch(this, null, null, new CallManagerEventListener$1(this, null), 3);
    }

    /** The call coordinator offers each new call here (ServiceFilter); call answers it. */
    @Override
    public final boolean accept(EmergencyCall call) {
        return call(call);
    }

    /**
     * Blocks the calling thread until the call handler coroutine completes. Returns true only if
     * the app is not in the background, read after the handler has finished.
     */
    @Override
    public final boolean call(EmergencyCall call) {
        try {
            final String title = call.getTitle();
            final boolean groupCall = call.isPending();
            BackgroundUseCase useCase = backgroundUseCase;
            Debugger.s("CMEL", "call title=" + title + " groupCall=" + groupCall + " bg=" + useCase);

            // Runs the call handler and blocks this thread until it completes; the handler gives
            // null when the collectors did not take the call within its time limit.
            if (BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CallManagerEventListener$call$1(this, call, null)) == null) {
                Debugger.e("CMEL", "ESCCallMan call() handling by UI exceeded max time");
            }
            postCallList(call);
            return !useCase.isBackground();
        } catch (Throwable thrown) {
            // Rethrows the handler's exception unchanged, checked or not, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts the call list that now holds the new call to callListLiveData: the call started and
     * none ended, so both indexes are the new call's. With no call left nothing is posted; a call
     * that already ended gives index -1, which the view model only logs.
     */
    private void postCallList(EmergencyCall call) {
        EmergencyCall[] calls = call.manager.getActiveCalls();
        if (calls != null) {
            java.util.List<EmergencyCall> list = java.util.Arrays.asList(calls);
            int index = list.indexOf(call);
            CallListChange change = new CallListChange(list, index, index);
            AlertUtils.launch(this, null, null, (scope, c) -> callListLiveData.emit(change, (kotlin.coroutines.Continuation) c), 3);
        }
    }

    public final void dispatchEvent(CallManagerEvent event) {
        com.google.gson.internal.bind.a_2.k("event", event);
        Debugger.i("CMEL", "dispatchEvent=" + event.getName() + " subCount=" + ((Number) eventFlow.getSubscriptionCount().getValue()).intValue());
        // Unlike call(), this returns before any collector sees the event.
        AlertUtils.launch(this, null, null, new CallManagerEventListener$dispatchEvent$1(this, event, null), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.Default.plus(GoogleMapUtils.createEmptyHolder());
    }

    /**
     * Rethrows a checked exception without declaring it. The return type only lets callers write
     * throw. No value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
