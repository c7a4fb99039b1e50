package nb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the short names the app's compiled callers use.
 */
public final class b_2 {

    /** A read-only list of the one element (listOf). */
    public static <T> List<T> T(T element) {
        return CollectionsKt.listOf(element);
    }

    /** An indexed loop went past Int.MAX_VALUE (throwIndexOverflow). */
    public static void f0() {
        CollectionsKt.throwIndexOverflow();
    }
}
