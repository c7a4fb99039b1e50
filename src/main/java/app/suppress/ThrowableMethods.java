/*
 * At class load, scans Throwable's public methods once and stores the first one named
 * addSuppressed whose parameter check passes, so SuppressionBridge can call it reflectively
 * without a compile-time reference.
 */
package app.suppress;

import java.lang.reflect.Method;

/**
 * Reflective handle to {@code Throwable.addSuppressed(Throwable)}, or null where it is not available.
 */
public abstract class ThrowableMethods {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        com.google.gson.internal.bind.a_2.j("throwableMethods", methods);
        Method method = null;
        int length = methods.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            Method candidate = methods[index];
            boolean matches = false;
            if (com.google.gson.internal.bind.a_2.d(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                com.google.gson.internal.bind.a_2.j("it.parameterTypes", parameterTypes);
                // When the parameter count is not exactly one, null is passed to the check instead
                // of a parameter type.
                matches = com.google.gson.internal.bind.a_2.d(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class);
            }
            index++;
            if (matches) {
                method = candidate;
                break;
            }
        }
        // Left null when no candidate passed; SuppressionBridge then skips the call instead of
        // failing.
        addSuppressedMethod = method;
        // Looks up getSuppressed; the result is not kept.
        int length2 = methods.length;
        for (int i = 0; i < length2 && !com.google.gson.internal.bind.a_2.d(methods[i].getName(), "getSuppressed"); i++) {
        }
    }
}
