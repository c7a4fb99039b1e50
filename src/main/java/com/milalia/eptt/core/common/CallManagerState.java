package com.milalia.eptt.core.common;

/** Names of the call manager's states. */
public final class CallManagerState {
    private static final String[] NAMES = {"IDLE", "CALL_PENDING", "IN_CALL", "ENDING"};

    private CallManagerState() {
    }

    /** The name of the value, or "CMS-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "CMS-" + value;
    }
}
