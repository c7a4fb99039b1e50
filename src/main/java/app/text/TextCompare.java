package app.text;

/**
 * Text comparison the screens share: the Kotlin string function they were written against, handed
 * on to StringsKt.
 */
public final class TextCompare {

    private TextCompare() {
    }

    /** Whether the two texts are equal, ignoring case when asked; two nulls are equal. */
    public static boolean equals(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}
