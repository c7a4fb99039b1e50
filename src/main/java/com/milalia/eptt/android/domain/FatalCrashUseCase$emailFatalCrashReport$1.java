/*
 * Holds the use case and report for one coroutine launch and, when run, passes both with the
 * caller's continuation to emailFatalCrashReportBlock.
 */
package com.milalia.eptt.android.domain;

import app.state.StateBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that sendFatalCrashForSupport launches: emails the fatal report, handing on to the
 * Kotlin emailFatalCrashReportBlock.
 */
public final class FatalCrashUseCase$emailFatalCrashReport$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FatalCrashUseCase useCase;
    public final StateBase report;

    public FatalCrashUseCase$emailFatalCrashReport$1(FatalCrashUseCase useCase, StateBase report, Continuation<?> completion) {
        this.useCase = useCase;
        this.report = report;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The block's result is returned as it is, so if the block suspends, its suspension marker
        // goes back instead of Unit.
        return EmailFatalCrashReportBlockKt.emailFatalCrashReportBlock(useCase, report, continuation);
    }
}
