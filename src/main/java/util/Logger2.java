package util;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Message, log-line and hash helpers of the options menus, soft keys and registration code.
 * The hash helpers fold one more value into a running hash as data classes do:
 * (acc + hash(value)) * multiplier.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static int hashCombine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return hashCombine(value, acc, multiplier);
    }

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendValue(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static void logState(String text, Object value, String tag) {
        Debugger.i(tag, text + value);
    }

    public static void logWithPrefix(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }
}
