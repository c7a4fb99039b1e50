package wc;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * The app's array helpers: the first element, an in-place sort and a list view of an array,
 * handed on to Kotlin's array functions.
 */
public final class e_2 {
    private e_2() {
    }

    /** The first element; an empty array throws NoSuchElementException. */
    public static <T> T H(T[] array) {
        return ArraysKt.first(array);
    }

    /** Sorts the array in place with the comparator. */
    public static <T> void I(T[] array, Comparator<? super T> comparator) {
        ArraysKt.sortWith(array, comparator);
    }

    /** A list backed by the array. */
    public static <T> List<T> J(T[] array) {
        return ArraysKt.asList(array);
    }
}
