package logging;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Log-line helpers of the key handling, Bluetooth and call-observer code: text or a started
 * builder, then the value, written at info level under the tag.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void logWithFlag(String text, boolean flag, String tag) {
        Debugger.i(tag, text + flag);
    }

    public static void logValue(String text, Object value, String tag) {
        Debugger.i(tag, text + value);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logInt(StringBuilder sb, int value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logAppended(StringBuilder sb, boolean value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }
}
