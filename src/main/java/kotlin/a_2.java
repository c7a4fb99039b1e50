package kotlin;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's exception, result and lazy helpers under the names the app's classes call.
 */
public final class a_2 {
    private a_2() {
    }

    /** Keeps exception as suppressed by error. */
    public static void a(Throwable error, Throwable exception) {
        ExceptionsKt.addSuppressed(error, exception);
    }

    /** A failed result holding exception. */
    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** A value made by initializer on first use, once, safely across threads. */
    public static <T> Lazy<T> c(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
