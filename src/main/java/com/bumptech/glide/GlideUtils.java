package com.bumptech.glide;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Logging of messages built in parts.
 */
public final class GlideUtils {
    private GlideUtils() {
    }

    /** Logs the message begun in builder, followed by first, separator and second, under tag. */
    public static void logAppended(StringBuilder builder, boolean first, String separator, boolean second, String tag) {
        builder.append(first).append(separator).append(second);
        Debugger.i(tag, builder.toString());
    }

    /** Checks that a factory built without a parent holds none: value must be null. */
    public static void requireNullObject(Object value) {
        if (value != null) {
            throw new IllegalStateException("unexpected parent " + value);
        }
    }
}
