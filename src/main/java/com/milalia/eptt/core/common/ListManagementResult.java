package com.milalia.eptt.core.common;

/** Names of list management results. */
public final class ListManagementResult {
    private static final String[] NAMES = {"SUCCESS", "FAILURE", "NOT_FOUND", "NOT_ALLOWED", "NAME_UNAVAILABLE", "TOO_MANY"};

    private ListManagementResult() {
    }

    /** The name of the value, or "LMR-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "LMR-" + value;
    }
}
