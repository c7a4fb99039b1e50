package app.util;

import kotlin.text.StringsKt;

/**
 * String comparisons the OAuth redirect check calls under this name; they hand on to the Kotlin
 * standard library.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether both are equal (both null counts), ignoring case when ignoreCase is true. */
    public static boolean equalsText(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
