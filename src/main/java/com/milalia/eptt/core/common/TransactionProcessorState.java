package com.milalia.eptt.core.common;

/** Names of the web-service transaction processor's states. */
public final class TransactionProcessorState {
    private static final String[] NAMES = {"IDLE", "SENDING", "WAITING", "BACKOFF", "STOPPED"};

    private TransactionProcessorState() {
    }

    /** The name of the value, or "TPS-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "TPS-" + value;
    }
}
