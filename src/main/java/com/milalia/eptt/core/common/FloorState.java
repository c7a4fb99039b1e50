package com.milalia.eptt.core.common;

/** Names of a call's floor states. */
public final class FloorState {
    private static final String[] NAMES = {"IDLE", "REQUESTING", "GRANTED", "TAKEN", "ENDING", "QUEUED"};

    private FloorState() {
    }

    /** The name of the value, or "FLOOR-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "FLOOR-" + value;
    }
}
