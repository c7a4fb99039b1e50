package util;

/**
 * Builders for log lines: start one from text, a value and more text, or close one with a value
 * and a closing character.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder start(String text, String value, String more) {
        return new StringBuilder(text).append(value).append(more);
    }

    public static StringBuilder start(String text, long value, String more) {
        return new StringBuilder(text).append(value).append(more);
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
