package com.google.gson.internal.bind;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (handed on to Intrinsics) under the names the app's classes
 * call, and a state flow maker.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    /** A new state flow holding value. */
    public static <T> kotlinx.coroutines.flow.g_2<T> stateFlowOf(T value) {
        return new kotlinx.coroutines.flow.g_2<>(value);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
