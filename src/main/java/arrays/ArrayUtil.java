package arrays;

import kotlin.collections.ArraysKt;

/**
 * The app's renamed helper for Kotlin's array functions (kotlin.collections.ArraysKt): its member
 * hands on to the library.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** The first element, or null when the array is empty (firstOrNull). */
    public static <T> T firstOrNull(T[] array) {
        return ArraysKt.firstOrNull(array);
    }
}
