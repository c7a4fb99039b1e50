package logging;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Log-line helpers: they build a message from alternating text and values, append a last value to a
 * started builder, and write the line to the Debugger under the caller's tag.
 */
public final class Logger2 {

    private Logger2() {
    }

    private static StringBuilder join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    // Builders: text and values in the order given, left open for more appends.

    public static StringBuilder buildMessage(Object... parts) {
        return join(parts);
    }

    public static StringBuilder buildLog(Object... parts) {
        return join(parts);
    }

    public static StringBuilder buildLogMessage(Object... parts) {
        return join(parts);
    }

    public static StringBuilder buildFlagsMessage(Object... parts) {
        return join(parts);
    }

    public static StringBuilder startMessage(Object... parts) {
        return join(parts);
    }

    public static StringBuilder startBuilder(Object... parts) {
        return join(parts);
    }

    public static StringBuilder newBuilder(Object... parts) {
        return join(parts);
    }

    /** "text" + value as a String; with more parts, the open builder. */
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static StringBuilder concat(String text, Object value, Object... more) {
        return join(text, value).append(join(more));
    }

    public static String format(String text, Object value) {
        return text + value;
    }

    // Closers: append the value and a closing character, for toString() methods.

    public static String appendAndBuild(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        return sb.append(value).append(close).toString();
    }

    // Loggers: append the last value and write the line at info level under the tag.

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void appendIntAndLog(StringBuilder sb, int value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void appendBooleanAndLog(StringBuilder sb, boolean value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logAppend(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logInt(StringBuilder sb, int value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logBoolean(StringBuilder sb, boolean value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logValue(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logInfo(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logWithValue(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void logWithFlag(StringBuilder sb, boolean flag, String tag) {
        Debugger.i(tag, sb.append(flag).toString());
    }

    public static void logFlag(StringBuilder sb, boolean flag, String tag) {
        Debugger.i(tag, sb.append(flag).toString());
    }

    /** Text first, then the tag, then the flag that ends the line. */
    public static void logFlag(String text, String tag, boolean flag) {
        Debugger.i(tag, text + flag);
    }

    public static void log(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void log(String text, Object value, String tag) {
        Debugger.i(tag, text + value);
    }

    /** State lines (a flag or condition reported by a running component) go out at state level. */
    public static void status(StringBuilder sb, boolean value, String tag) {
        Debugger.s(tag, sb.append(value).toString());
    }
}
