package com.milalia.eptt.core.common;

/**
 * Names of a contact's presence, the states the contact info dialog names (1 is available, 2 in a
 * call). A group's presence bit comes as 2 (members present) or 0.
 */
public final class Presence {
    private static final String[] NAMES = {"UNAVAILABLE", "AVAILABLE", "IN_CALL", "DND", "NOT_RESPONDING", "SILENT",
            "URGENT_COMM_ONLY", "CIRCUIT_CALL", "SIGNED_OUT"};

    private Presence() {
    }

    /** The name of the value, or "PRESENCE-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "PRESENCE-" + value;
    }
}
