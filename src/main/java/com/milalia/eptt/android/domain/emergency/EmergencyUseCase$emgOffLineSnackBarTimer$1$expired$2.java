package com.milalia.eptt.android.domain.emergency;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the offline snack bar timer launches when no emergency is active: hides the offline snack bar
 * (HideOfflineSnackBar).
 */
public final class EmergencyUseCase$emgOffLineSnackBarTimer$1$expired$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final EmergencyUseCase useCase;

    public EmergencyUseCase$emgOffLineSnackBarTimer$1$expired$2(EmergencyUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new HideOfflineSnackBar(useCase).run(continuation);
    }
}
