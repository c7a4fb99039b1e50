package a0;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The app's small value helpers: one step of a data class hash, the end of a data class
 * toString, and log lines whose last value is appended here.
 */
public final class a_2 {
    private a_2() {
    }

    /** One hash step: value added to the hash so far, times multiplier. */
    public static int a(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }

    /** Ends a toString begun in builder with value and the closing character. */
    public static String g(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Logs the message begun in builder, ended by value, under tag. */
    public static void p(StringBuilder builder, int value, String tag) {
        builder.append(value);
        Debugger.i(tag, builder.toString());
    }

    /** Logs the message begun in builder, ended by value, under tag. */
    public static void s(StringBuilder builder, boolean value, String tag) {
        builder.append(value);
        Debugger.i(tag, builder.toString());
    }
}
