package app.util;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Log-line and toString helpers of the filter use cases and permission events, and the null check
 * the injector providers make on the argument they are handed.
 */
public final class Logger2 {

    private Logger2() {
    }

    /** The instance an injector factory is asked to inject must be there. */
    public static <T> T requireInjector(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance to inject must not be null");
        }
        return instance;
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Debugger.i(tag, sb.append(value).toString());
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char close) {
        return sb.append(value).append(close).toString();
    }
}
