/*
 * Watches how many collectors eventFlow has and writes each new count to the debug log under the
 * tag CMEL, for as long as the launching scope lives.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.jcommon.Debugger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The coroutine the listener launches when it is made: logs each change of eventFlow's subscriber
 * count.
 */
public final class CallManagerEventListener$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallManagerEventListener owner;

    public CallManagerEventListener$1(CallManagerEventListener owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        Function2<Integer, Continuation<? super Unit>, Object> log = (count, c) -> {
            Debugger.i("CMEL", "subCount=" + count);
            return Unit.INSTANCE;
        };
        // collectLatest would cancel an unfinished action when a newer count arrives, but the log
        // lambda never suspends, so nothing is cut short and every count received is logged.
        return FlowKt.collectLatest(owner.eventFlow.getSubscriptionCount(), log, continuation);
    }
}
