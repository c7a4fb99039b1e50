package com.milalia.eptt.core.common;

/** Names of the error codes that the core reports to the app. */
public final class ErrorCode {
    private static final String[] NAMES = {"READER_BUSY", "NULL_PACKET",  null,  null,  null, "BAD_CONFIG",  null,  null,  null, "PROVISION_TIMEOUT",  null, "CORE_ALREADY_RUNNING",  null, "SERVER_KEY_EXPIRED",  null,  null,  null,  null, "START_FAILED", "NETWORK_DOWN", "REGISTER_FAILED",  null,  null,  null,  null,  null,  null,  null,  null, "BAD_ENTRY",  null,  null,  null, "NOT_ALLOWED",  null,  null,  null,  null,  null,  null,  null,  null,  null,  null,  null, "INVALID_ACTIVATION_CODE",  null,  null, "EPTT_PROTOCOL"};

    private ErrorCode() {
    }

    /** The name of the value, or "ERROR-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "ERROR-" + value;
    }
}
