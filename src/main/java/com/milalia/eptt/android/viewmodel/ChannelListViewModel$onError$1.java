/*
 * Wraps reportError as a launchable coroutine body. The constructor captures the owner and the use
 * case error. invoke makes one plain call with them, ignoring scope and continuation, and returns
 * Unit.
 */
package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase.Error;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Hands a channel list error on to the view model (reportError).
 */
public final class ChannelListViewModel$onError$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;
    public final Error error;

    public ChannelListViewModel$onError$1(ChannelListViewModel owner, Error error, Continuation<?> completion) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // No continuation is passed, so this body never suspends; it completes as soon as
        // reportError returns.
        ChannelErrorReporterKt.reportError(owner, error);
        return Unit.INSTANCE;
    }
}
