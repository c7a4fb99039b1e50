package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;

import builders.AlertUtils;
import kotlin.coroutines.CoroutineContext;
import coroutine.BlockingCoroutine;
import coroutine.CompletedExceptionally;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import coroutine.EventLoop;
import coroutine.Incomplete;
import coroutine.ThreadLocalEventLoop;
import dispatch.Dispatcher;
import handlers.CallManagerEventSource;
import intercept.InterceptorKey;
import jobs.JobStates;
import scheduling.DefaultDispatcher;
import util.GoogleMapUtils;

/**
 * Turns call manager callbacks into CallManagerEvent flow emissions. Also answers call()
 * synchronously by blocking the SDK thread.
 */
public final class CallManagerEventListener extends ServiceFilter implements CoroutineScope, CallManagerEventSource {

    public final BackgroundUseCase backgroundUseCase;
    public final Dispatcher dispatcher;

    public final MutableSharedFlow<CallManagerEvent> eventFlow;

    public CallManagerEventListener(BackgroundUseCase backgroundUseCase, Dispatcher dispatcher) {
        com.google.gson.internal.bind.a_2.k("backgroundUseCase", backgroundUseCase);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        this.backgroundUseCase = backgroundUseCase;
        this.dispatcher = dispatcher;

        eventFlow = com.bumptech.glide.f_2.a(0, null, 7);

        AlertUtils.launch(this, null, null, new CallManagerEventListener$1(this, null), 3);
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

            // Runs the call handler and blocks this thread until it completes
            CompletedExceptionally failure = null;
            CallManagerEventListener$call$1 block = new CallManagerEventListener$call$1(this, call, null);
            EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            Thread thread = Thread.currentThread();
            InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
            emptyContext.get(interceptorKey);
            // Uses the thread-local event loop, so continuations dispatched to it run on this
            // thread while it waits.
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            emptyContext.plus(eventLoop);
            CoroutineContext combined = kotlinx.coroutines.a_2.a(emptyContext, eventLoop, true);
            DefaultDispatcher defaultDispatcher = Dispatchers.Default;
            CoroutineContext context = combined != defaultDispatcher && combined.get(interceptorKey) == null ? combined.plus(defaultDispatcher) : combined;
            BlockingCoroutine coroutine = new BlockingCoroutine(context, thread, eventLoop);
            coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
            EventLoop loop = coroutine.eventLoop;
            if (loop != null) {
                // Paired with the decrement in finally, so the use count is restored even when
                // interrupted.
                loop.incrementUseCount(false);
            }
            waiting: {
                try {
                    while (!Thread.interrupted()) {
                        // processNextEvent gives the park time until the next queued event. With
                        // no loop, the thread parks until it is unparked.
                        long parkNanos = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
                        if (!(coroutine.getState() instanceof Incomplete)) {
                            break waiting;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // Interruption cancels the handler and throws. Thread.interrupted has already
                    // cleared the flag.
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.cancelCoroutine(interrupted);
                    throw interrupted;
                } finally {
                    if (loop != null) {
                        loop.decrementUseCount(false);
                    }
                }
            }
            Object result = JobStates.unboxState(coroutine.getState());
            // A CompletedExceptionally state means the handler failed, and its cause is rethrown
            // below.
            if (result instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) result;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return !useCase.isBackground();
        } catch (Throwable thrown) {
            // Rethrows the handler's exception unchanged, checked or not, without wrapping.
            throw sneakyThrow(thrown);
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
