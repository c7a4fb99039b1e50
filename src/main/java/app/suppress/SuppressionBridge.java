/*
 * Adds one throwable to another's suppressed list by invoking the reflective handle from
 * ThrowableMethods, and skips the call when that handle is null. Anything raised along the way is
 * rethrown unchecked through sneakyThrow. It also hands out new DefaultFactory instances.
 */
package app.suppress;

import app.factory.DefaultFactory;
import app.factory.Factory;

import java.lang.reflect.Method;

public class SuppressionBridge {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            com.google.gson.internal.bind.a_2.k("cause", cause);
            com.google.gson.internal.bind.a_2.k("exception", exception);
            Method method = ThrowableMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Factory createFactory() {
        return new DefaultFactory();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
