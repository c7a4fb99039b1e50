package kotlin.text;

/**
 * Kotlin's string helpers (handed on to StringsKt) under the names the app's classes call.
 */
public final class b_2 {
    private b_2() {
    }

    public static CharSequence l0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean U(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The index of the first c in text, or -1. */
    public static int Y(CharSequence text, char c) {
        return StringsKt.indexOf(text, c, 0, false);
    }
}
