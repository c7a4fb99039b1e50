package com.milalia.eptt.core.common;

/** Names of messaging results. */
public final class MessagingResult {
    private static final String[] NAMES = {"SUCCESS", "FAILURE", "NOT_FOUND", "BAD_REQUEST", "AUTH_FAILURE", "SERVER_ERROR"};

    private MessagingResult() {
    }

    /** The name of the value, or "MR-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "MR-" + value;
    }
}
