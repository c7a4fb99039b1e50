package app.text;

/**
 * Text checks the screens share: the Kotlin string functions they were written against, handed on
 * to StringsKt.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when the text is there and holds more than whitespace. */
    public static boolean hasText(CharSequence text) {
        return text != null && !isBlank(text);
    }

    /** True when the text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
