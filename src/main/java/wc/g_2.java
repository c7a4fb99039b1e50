package wc;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The app's renamed helper for Kotlin's in-place sorting (kotlin.collections.CollectionsKt):
 * its member hands on to the library.
 */
public final class g_2 {
    private g_2() {
    }

    /** Sorts the list in place by the comparator (sortWith); lists of one element stay as they are. */
    public static <E> void j0(List<E> list, Comparator<? super E> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
