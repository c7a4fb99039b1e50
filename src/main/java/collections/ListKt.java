package collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * List and iterable helpers under the names the app's classes call, handed on to Kotlin's
 * collection functions.
 */
public final class ListKt {
    private ListKt() {
    }

    /** The first element; fails with NoSuchElementException when iterable is empty. */
    public static <T> T first(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** The first element, or null when iterable is empty. */
    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** A new list with iterable's elements in order. */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** A new set with iterable's elements, in first-seen order. */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** The ints of collection, in order. */
    public static int[] toIntArray(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** Adds iterable's elements to destination and returns destination. */
    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> iterable, C destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }

    /** Adds source's elements to destination. */
    public static <T> void copyInto(Iterable<? extends T> source, Collection<? super T> destination) {
        CollectionsKt.toCollection(source, destination);
    }

    /** iterable itself, seen as an Iterable (Kotlin's asIterable). */
    public static <T> Iterable<T> toIterable(Iterable<T> iterable) {
        return iterable;
    }

    /** The elements of iterable that are not in elements. */
    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return CollectionsKt.minus(iterable, elements);
    }

    /** The elements of iterable followed by those of elements. */
    public static <T> List<T> plus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return CollectionsKt.plus(iterable, elements);
    }

    /** iterable's elements in reverse order. */
    public static <T> List<T> reversed(Iterable<? extends T> iterable) {
        return CollectionsKt.reversed(iterable);
    }

    /** iterable's elements sorted by comparator; equal elements keep their order. */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * The elements joined by separator. Bits of defaults mark the arguments left to Kotlin's
     * defaults: 2 prefix (""), 4 postfix (""), 32 transform (each element's toString).
     */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator,
                                          CharSequence prefix, CharSequence postfix,
                                          Function1<? super T, ? extends CharSequence> transform, int defaults) {
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }
}
