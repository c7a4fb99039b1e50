package com.milalia.eptt.core.common;

/** Names of a call's states. */
public final class CallState {
    private static final String[] NAMES = {"IDLE", "TRYING", "RINGING", "CONNECTED", "ENDING", "ENDED"};

    private CallState() {
    }

    /** The name of the value, or "CALL-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "CALL-" + value;
    }
}
