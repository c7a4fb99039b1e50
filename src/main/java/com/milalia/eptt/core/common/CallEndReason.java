package com.milalia.eptt.core.common;

/** Names of the reasons a call ended (CALL_CANCEL REASON=). */
public final class CallEndReason {
    private static final String[] NAMES = {"NONE", "NORMAL", "USER_INITIATED", "BUSY", "NO_ANSWER", "REJECTED", "NETWORK_FAILURE", "TIMEOUT", "PREEMPTED",  null,  null,  null,  null, "SERVER_ENDED",  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null, "USER_INITIATED_WITH_BLOCK"};

    private CallEndReason() {
    }

    /** The name of the value, or "REASON-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "REASON-" + value;
    }
}
