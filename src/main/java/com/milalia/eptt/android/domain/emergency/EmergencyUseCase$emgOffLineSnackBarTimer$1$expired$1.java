package com.milalia.eptt.android.domain.emergency;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the offline snack bar timer launches when an emergency is active: shows the offline snack bar
 * (ShowOfflineSnackBar).
 */
public final class EmergencyUseCase$emgOffLineSnackBarTimer$1$expired$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final EmergencyUseCase useCase;

    public EmergencyUseCase$emgOffLineSnackBarTimer$1$expired$1(EmergencyUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new ShowOfflineSnackBar(useCase).run(continuation);
    }
}
