package wc;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The app's renamed helper for Kotlin's list accessors (kotlin.collections.CollectionsKt): its
 * member hands on to the library.
 */
public final class i_2 {
    private i_2() {
    }

    /** The first element of the list (first); an empty list throws NoSuchElementException. */
    public static <T> T t0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
