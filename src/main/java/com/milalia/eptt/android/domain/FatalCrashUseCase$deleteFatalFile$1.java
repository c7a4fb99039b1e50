package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that deleteFatalCrashFile launches on the IO dispatcher: deletes the fatal report
 * file, handing on to the Kotlin deleteFatalFileBlock.
 */
public final class FatalCrashUseCase$deleteFatalFile$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FatalCrashUseCase useCase;

    public FatalCrashUseCase$deleteFatalFile$1(FatalCrashUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        DeleteFatalFileBlockKt.deleteFatalFileBlock(useCase);
        return Unit.INSTANCE;
    }
}
