package collections;

import java.util.Collection;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers under the names the app's classes call, handed on to Kotlin's collection
 * functions.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** Removes every element of iterable that predicate accepts; true when any was removed. */
    public static <T> boolean removeMatching(Iterable<T> iterable, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(iterable, predicate);
    }

    /** Adds every element of elements to collection; true when collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** Adds every element of elements to collection; true when collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return collection.addAll(ArraysKt.asList(elements));
    }
}
