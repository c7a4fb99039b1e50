package wc;

import kotlin.collections.CollectionsKt;

/**
 * The app's collection-size helper, handed on to Kotlin's collection functions.
 */
public final class f_2 {
    private f_2() {
    }

    /** The size of items when it is a collection, else defaultSize (a capacity guess for a copy). */
    public static int i0(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
