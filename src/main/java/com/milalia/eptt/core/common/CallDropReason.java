package com.milalia.eptt.core.common;

/** Names of the reasons a call was dropped. */
public final class CallDropReason {
    private static final String[] NAMES = {"NONE", "NETWORK_LOST", "SUPERVISION_TIMEOUT", "SERVER_ENDED", "PREEMPTED", "SIGNAL_LOST"};

    private CallDropReason() {
    }

    /** The name of the value, or "DROP-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "DROP-" + value;
    }
}
