package com.milalia.eptt.core.common;

/** Names of the licensed feature keys (Configuration.featureKeys). */
public final class FeatureKey {
    /** How many values the configuration holds. */
    public static final int COUNT = 32;

    private static final String[] NAMES = {null, "FK_LOCATION",  null, "FK_LIST_OPTION_A", "FK_LIST_OPTION_B",  null,  null, "FK_MESSAGING",  null,  null,  null,  null, "FK_GROUP_MODE",  null,  null,  null,  null,  null,  null,  null,  null, "FK_SEND_DEBUG_LOG", "FK_DND", "FK_CHANNEL_MODE", "FK_SINGLE_CALL", "FK_GROUP_OR_CHANNEL_MODE", "FK_LOCATION_IDLE", "FK_LOCATION_CALL"};

    private FeatureKey() {
    }

    /** The name of the value, or "FK-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "FK-" + value;
    }
}
