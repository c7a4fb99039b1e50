/*
 * Static logging front end: each debug call checks its level against the shared static filter
 * mask, takes a StringBuffer from the DebugLogger instance held in out, prefixes the level name
 * and passes it to that instance's output method. Subclasses supply buffer allocation and the
 * output, event and exception sinks. While out is null, debug, debug0 to debug9 and event return
 * without writing anything. debug formats with String.format, while debug0 to debug9 append their
 * arguments to the literal format text.
 */
package com.milalia.eptt.core.platform;

public abstract class DebugLogger {
    private static final StringBuffer hexBuffer = new StringBuffer(1024);
    protected static DebugLogger out = null;

    public static final int EVENT_LOG_VERSION = 4;
    /**
     * Each level is a single bit, from ERROR at 1 to VERBOSE at 64, so filters can combine them.
     */
    public static final int ERROR = 1;
    public static final int WARN = 1 << 1;
    public static final int STATE = 1 << 2;
    public static final int DEBUG = 1 << 3;
    public static final int EXCEPTION = 1 << 4;
    public static final int DEBUG_SENSITIVE = 1 << 5;
    public static final int VERBOSE = 1 << 6;

    /**
     * A two-bit level that passes the filter only when both DEBUG_SENSITIVE and VERBOSE are set.
     */
    public static final int SENSITIVE_VERBOSE = DEBUG_SENSITIVE | VERBOSE;

    /**
     * Equals 31 and leaves out DEBUG_SENSITIVE and VERBOSE, so by default those messages are
     * dropped and beSensitive redacts.
     */
    public static final int DEFAULT_FILTER = ERROR | WARN | STATE | DEBUG | EXCEPTION;

    private static  int filter = DEFAULT_FILTER;

    public final static int MAX_MESG_LENGTH = 1024;

    public abstract StringBuffer allocateStringBuffer();

    public abstract void output(int level, StringBuffer buffer);

    public abstract void exception(int level, StringBuffer buffer, Throwable throwable);

    public abstract void eventOutput(StringBuffer buffer);

    public static String beSensitive(String item) {
        return DebugLogger.hasSensitive() ? item : "(redacted)";
    }

    public static int getFilter() {
        return filter;
    }

    /**
     * Matches exact values only, so a combined mask such as ERROR | WARN gives UNKNOWN; WARN has a
     * leading space to match the five characters of ERROR, STATE and DEBUG.
     */
    public static String getLevelName(int level) {
        if (level == ERROR) {
            return "ERROR";
        } else if (level == WARN) {
            return " WARN";
        } else if (level == STATE) {
            return "STATE";
        } else if (level == DEBUG) {
            return "DEBUG";

        } else if (level == DEBUG_SENSITIVE) {
            return "SENSITIVE";
        } else if (level == EXCEPTION) {
            return "EXCEPTION";
        } else if (level == VERBOSE) {
            return "VERBOSE";
        } else if (level == SENSITIVE_VERBOSE) {
            return "SENVER";
        }
        return "UNKNOWN";
    }

    public static boolean hasSensitive() {
        return (filter & DEBUG_SENSITIVE) == DEBUG_SENSITIVE;
    }

    /**
     * Writes two lowercase hex digits per byte with a space before every fourth byte after the
     * first; for example, bytes 0A FF 01 02 10 give 0aff0102 10. The returned buffer is the shared
     * static one, so the next call overwrites its text.
     */
    public static StringBuffer hexDump(byte[] data, int off, int len) {
        synchronized (hexBuffer) {
            hexBuffer.delete(0, hexBuffer.length());
            for (int i = 0; i < len; i++) {
                // Masking with 0xff maps negative bytes to 0–255, so no sign-extended ffffff
                // prefix appears; single digits are padded below, so 5 becomes 05.
                String hex = Integer.toHexString(data[off + i] & 0xff);
                if ((i > 0) && (i % 4 == 0)) {
                    hexBuffer.append(" ");
                }
                if (hex.length() < 2) {
                    hexBuffer.append("0");
                }
                hexBuffer.append(hex);
            }
        }
        return hexBuffer;
    }

    /**
     * Logs the new value at STATE through out directly, before the change, so the message appears
     * even when the current filter excludes STATE.
     */
    public static void setFilter(int newFilter) {
        if (out != null) {
            out.output(STATE, out.allocateStringBuffer().append("DEBUG: setFilter: ").append(newFilter));
        }
        filter = newFilter;
    }

    public static void debug(int level, String format, final Object... params) {
        // Every bit of level must be in the filter: SENSITIVE_VERBOSE (96) against DEFAULT_FILTER
        // (31) gives 96 & 31 = 0, so it is dropped.
        if ((filter & level) != level) {
            return;
        }

        StringBuffer buffer = (out == null ? null : out.allocateStringBuffer());
        if (buffer == null) {
            return;
        }

        // The format must use % specifiers that match params.
        buffer.append(getLevelName(level)).append(": ").append(String.format(format, params));
        if (out != null) {
            out.output(level, buffer);
        } else {
            System.out.println("Level: " + level + ": " + buffer);
        }
    }

    /**
     * debug0 to debug8 pad the missing arguments with null, which debug9 skips.
     */
    public static void debug0(int level, String format) {
        debug9(level, format, null, null, null, null, null, null, null, null, null);
    }

    public static void debug1(int level, String format, final Object p1) {
        debug9(level, format, p1, null, null, null, null, null, null, null, null);
    }

    public static void debug2(int level, String format, final Object p1, final Object p2) {
        debug9(level, format, p1, p2, null, null, null, null, null, null, null);
    }

    public static void debug3(int level, String format, final Object p1, final Object p2, final Object p3) {
        debug9(level, format, p1, p2, p3, null, null, null, null, null, null);
    }


    public static void debug4(int level, String format, final Object p1, final Object p2, final Object p3, final Object p4) {
        debug9(level, format, p1, p2, p3, p4, null, null, null, null, null);
    }

    public static void debug5(int level, String format, final Object p1, final Object p2, final Object p3,
                              final Object p4, final Object p5) {
        debug9(level, format, p1, p2, p3, p4, p5, null, null, null, null);
    }

    public static void debug6(int level, String format, final Object p1, final Object p2, final Object p3,
                              final Object p4, final Object p5, final Object p6) {
        debug9(level, format, p1, p2, p3, p4, p5, p6, null, null, null);
    }

    public static void debug7(int level, String format, final Object p1, final Object p2, final Object p3,
                              final Object p4, final Object p5, final Object p6, final Object p7) {
        debug9(level, format, p1, p2, p3, p4, p5, p6, p7, null, null);
    }

    public static void debug8(int level, String format, final Object p1, final Object p2, final Object p3,
                              final Object p4, final Object p5, final Object p6, final Object p7, final Object p8) {
        debug9(level, format, p1, p2, p3, p4, p5, p6, p7, p8, null);
    }

    /**
     * Takes fixed parameters instead of varargs; the format text is appended literally, and each
     * non-null argument follows with no separator. For example, debug2(DEBUG, "count=", 3, null)
     * yields DEBUG: count=3.
     */
    public static void debug9(int level, String format, final Object p1, final Object p2, final Object p3,
                              final Object p4, final Object p5, final Object p6, final Object p7,
                              final Object p8, final Object p9) {
        if ((filter & level) != level) {
            return;
        }

        StringBuffer buffer = (out == null ? null : out.allocateStringBuffer());
        if (buffer == null) {
            return;
        }

        buffer.append(getLevelName(level)).append(": ").append(format);

        if (p1 != null) {
            buffer.append(p1);
        }
        if (p2 != null) {
            buffer.append(p2);
        }
        if (p3 != null) {
            buffer.append(p3);
        }
        if (p4 != null) {
            buffer.append(p4);
        }
        if (p5 != null) {
            buffer.append(p5);
        }
        if (p6 != null) {
            buffer.append(p6);
        }
        if (p7 != null) {
            buffer.append(p7);
        }
        if (p8 != null) {
            buffer.append(p8);
        }
        if (p9 != null) {
            buffer.append(p9);
        }
        
        if (out != null) {
            out.output(level, buffer);
        } else {
            System.out.println("Level: " + level + ": " + buffer);
        }
    }

    /**
     * Bypasses the filter and adds no level prefix; the text goes to the sink's eventOutput.
     */
    public static void event(String format, final Object... params) {
        StringBuffer buffer = (out == null ? null : out.allocateStringBuffer());
        if (buffer == null) {
            return;
        }

        buffer.append(String.format(format, params));

        if (out != null) {
            out.eventOutput(buffer);
        } else {
            System.out.println(buffer);
        }
    }

    /**
     * Passes a null buffer to the sink; with no sink, prints the throwable and its stack trace to
     * standard output.
     */
    public static void exception(Throwable throwable) {
        if (out != null) {
            out.exception(EXCEPTION, null, throwable);
        } else {
            System.out.println(throwable.toString());
            throwable.printStackTrace();
        }
    }
}
