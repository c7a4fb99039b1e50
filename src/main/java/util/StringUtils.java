package util;

import kotlin.text.StringsKt;

/**
 * String checks the code calls under this name; they hand on to the Kotlin standard library.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Whether text begins with prefix, comparing case-insensitively when ignoreCase is true.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
