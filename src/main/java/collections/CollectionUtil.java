package collections;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Array helpers under the names the app's classes call, handed on to Kotlin's array and
 * collection functions.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The first element, or null when array is empty. */
    public static <T> T firstOrNull(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    /** A new ArrayList with the array's elements in order. */
    public static <T> ArrayList<T> toList(T[] array) {
        return new ArrayList<T>(ArraysKt.asList(array));
    }

    /** Sorts array in place by comparator; equal elements keep their order. */
    public static <T> void sort(T[] array, Comparator<? super T> comparator) {
        ArraysKt.sortWith(array, comparator);
    }

    /** The array's elements as an Iterable. */
    public static <T> Iterable<T> asIterable(T[] array) {
        return ArraysKt.asIterable(array);
    }

    /** A new ArrayList holding elements. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
