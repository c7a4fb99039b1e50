package a6;

import kotlin.collections.ArraysKt;

/**
 * The app's renamed array helper: I tells whether the array holds the element, handed on to
 * Kotlin's ArraysKt.contains (equals-based).
 */
public final class e_2 {
    private e_2() {
    }

    public static <T> boolean I(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }
}
