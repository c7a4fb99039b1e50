package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers under the names the app's classes call, handed on to Kotlin's collection
 * functions.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of iterable when it is a Collection, else defaultSize (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** The size of iterable when it is a Collection, else defaultSize (a capacity hint). */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** A new ArrayList holding elements. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** Sorts list in place by comparator; equal elements keep their order. */
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
