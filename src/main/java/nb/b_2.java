package nb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The app's renamed helper for Kotlin's collection functions (kotlin.collections.CollectionsKt):
 * its members hand on to the library.
 */
public final class b_2 {
    private b_2() {
    }

    /** A read-only list of the given elements (listOf). */
    @SafeVarargs
    public static <E> List<E> T(E... elements) {
        return CollectionsKt.listOf(elements);
    }
}
