package ld;

import kotlin.text.StringsKt;

/**
 * The app's short names for Kotlin string functions: blank check, prefix test and replace-all,
 * each case-sensitive. They hand on to the Kotlin standard library.
 */
public final class g_2 {

    private g_2() {
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean Q(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Replaces every occurrence of oldValue in text by newValue. */
    public static String S(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Whether text starts with prefix. */
    public static boolean T(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
