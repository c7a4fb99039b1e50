/*
 * Holds the call event listener, call manager and application coroutine scope passed to the
 * constructor as final fields, next to a mutable scopeJob that other code may set.
 */
package app.channelevents;

import app.coroutine.CoroutineScope;
import app.state.CallManager;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.CallEventListener;

public final class ChannelContext {
    public final CallEventListener callEventListener;
    public final CallManager callManagerUseCase;
    public final CoroutineScope appScope;
    /**
     * Not touched by the constructor, so it stays null until something assigns a Job.
     */
    public kotlinx.coroutines.Job scopeJob;

    public ChannelContext(CallEventListener callEventListener, CallManager callManagerUseCase, CoroutineScope appScope) {
        a_2.k("callEventListener", callEventListener);
        a_2.k("callManagerUseCase", callManagerUseCase);
        a_2.k("appScope", appScope);
        this.callEventListener = callEventListener;
        this.callManagerUseCase = callManagerUseCase;
        this.appScope = appScope;
    }
}
