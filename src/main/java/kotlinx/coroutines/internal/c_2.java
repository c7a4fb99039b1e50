package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * The library's thread context handling (ThreadContextKt) under the names the app's dispatch code
 * calls.
 */
public final class c_2 {
    /** The state returned when context holds no thread context elements. */
    public static final Object a = ThreadContextKt.NO_THREAD_ELEMENTS;

    private c_2() {
    }

    /** Puts back the thread state that c returned. */
    public static void a(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    /** Installs context's thread context elements on this thread; the old state is returned. */
    public static Object c(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }
}
