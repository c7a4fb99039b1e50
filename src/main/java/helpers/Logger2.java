package helpers;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Log-line, key and hash helpers of the snack bars, map settings and playback state. The hash
 * helpers fold one more value into a running hash: (acc + hash(value)) * multiplier.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashStep(Object value, int acc, int multiplier) {
        return combineHash(value, acc, multiplier);
    }
}
