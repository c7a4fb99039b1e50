package com.milalia.eptt.core.common;

/** Names of web-service transaction errors. */
public final class TransactionProcessorError {
    private static final String[] NAMES = {"NONE", "NETWORK", "HTTP", "TIMEOUT", "PARSE", "AUTH", "CANCELLED"};

    private TransactionProcessorError() {
    }

    /** The name of the value, or "TPE-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "TPE-" + value;
    }
}
