package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The library's coroutine context handling (CoroutineContextKt) under the names the app's
 * dispatch code calls.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The undispatched completion of continuation that must restore oldValue when it ends, or null
     * when there is none.
     */
    public static UndispatchedCoroutine<?> e(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
    }
}
