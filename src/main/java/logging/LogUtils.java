package logging;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Log-line helpers of the view-state, audio-path and location code: text or a started builder,
 * then the value, written at info level under the tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void appendBooleanAndLog(StringBuilder sb, boolean value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void log(String text, Object value, String tag) {
        Debugger.i(tag, text + value);
    }

    /** Text first, then the tag, then the flag that ends the line. */
    public static void logBoolean(String text, String tag, boolean flag) {
        Debugger.i(tag, text + flag);
    }
}
