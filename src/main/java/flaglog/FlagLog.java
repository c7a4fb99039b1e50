package flaglog;

import logging.LogHelper;

/** A log line of a text and a flag, at info level under the tag (LogHelper writes it). */
public final class FlagLog {

    private FlagLog() {
    }

    public static void log(String text, boolean flag, String tag) {
        LogHelper.logWithFlag(text, flag, tag);
    }
}
