package com.milalia.eptt.core.common;

/** Names of a contact's or group's presence (2 is available). */
public final class Presence {
    private static final String[] NAMES = {"UNAVAILABLE",  null, "AVAILABLE"};

    private Presence() {
    }

    /** The name of the value, or "PRESENCE-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "PRESENCE-" + value;
    }
}
