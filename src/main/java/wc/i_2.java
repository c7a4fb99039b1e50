package wc;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * The app's collection helpers: the first element, a copy as a list or a set, and a list less the
 * elements of another collection, handed on to Kotlin's collection functions.
 */
public final class i_2 {
    private i_2() {
    }

    /** The first element; an empty collection throws NoSuchElementException. */
    public static <T> T t0(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The elements of items, in order, that elements does not hold. */
    public static <T> List<T> z0(Iterable<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.minus((Iterable<T>) items, (Iterable<T>) elements);
    }

    /** A list of the elements, in iteration order. */
    public static <T> List<T> K0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** A set of the elements, in iteration order. */
    public static <T> Set<T> N0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
