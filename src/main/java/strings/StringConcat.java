package strings;

/**
 * String joining for display names: each part is appended as String.valueOf gives it, so a null
 * part reads "null", as with the + operator.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, Object value, String suffix) {
        return text + value + suffix;
    }
}
