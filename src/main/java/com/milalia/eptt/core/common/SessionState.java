package com.milalia.eptt.core.common;

/** Names of the core's session states (CallManager.sessionState). */
public final class SessionState {
    private static final String[] NAMES = {"STOPPED", "NOT_ACTIVATED", "STARTING", "REGISTERING", "REGISTERED", "UNREGISTERING", "DEREGISTERED", "BUSY", "LIST_SYNC", "SIGNED_OUT", "PROVISIONING", "OFFLINE", "OFFLINE_VOICECALL", "OFFLINE_RADIO_OFF", "KEYSTORE_PENDING", "OAUTH_PENDING"};

    private SessionState() {
    }

    /** The name of the value, or "SESSION-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "SESSION-" + value;
    }
}
