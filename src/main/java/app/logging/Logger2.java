package app.logging;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Log-line helpers of the injectors, dialogs and list screens, and the null checks the generated
 * injector code makes on the dependencies it is handed.
 */
public final class Logger2 {

    private Logger2() {
    }

    /** A dependency handed to an injector must be there. */
    public static <T> T checkNotNullFromProvides(T dependency) {
        if (dependency == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dependency;
    }

    /** A dependency an injector reads from its component must be there. */
    public static <T> T verify(T dependency) {
        return checkNotNullFromProvides(dependency);
    }

    private static StringBuilder join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder concatBuilder(Object... parts) {
        return join(parts);
    }

    public static StringBuilder builderWithInts(Object... parts) {
        return join(parts);
    }

    public static StringBuilder builderWithFlags(Object... parts) {
        return join(parts);
    }

    public static void concatLog(String text, Object value, String tag) {
        Debugger.i(tag, text + value);
    }

    public static void logConcat(String text, Object value, String tag) {
        Debugger.i(tag, text + value);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static void appendFlagAndLog(StringBuilder sb, boolean flag, String tag) {
        Debugger.i(tag, sb.append(flag).toString());
    }

    public static void appendIdAndLog(StringBuilder sb, long id, String tag) {
        Debugger.i(tag, sb.append(id).toString());
    }

    public static void log(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }
}
