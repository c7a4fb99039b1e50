package kotlin.sequences;

import java.util.Iterator;

/**
 * Kotlin's sequence helpers (handed on to SequencesKt) under the names the app's classes call.
 */
public final class a_2 {
    private a_2() {
    }

    /** A sequence over what iterator yields, to be iterated once. */
    public static <T> Sequence<T> W(Iterator<? extends T> iterator) {
        return SequencesKt.asSequence(iterator);
    }
}
