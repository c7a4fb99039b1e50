package textutil;

/**
 * Message, toString and hash helpers of the user sort list and the view states. hashCombine folds
 * one more value into a running hash as data classes do: (acc + hash(value)) * multiplier.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static StringBuilder buildTwoIntMessage(String first, int a, String second, int b, String third) {
        return new StringBuilder(first).append(a).append(second).append(b).append(third);
    }

    public static int hashCombine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
