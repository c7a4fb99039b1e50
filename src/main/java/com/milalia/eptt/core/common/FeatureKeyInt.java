package com.milalia.eptt.core.common;

/** Names of the numeric feature values (Configuration.featureKeyInts). */
public final class FeatureKeyInt {
    /** How many values the configuration holds. */
    public static final int COUNT = 8;

    private static final String[] NAMES = {null,  null,  null,  null,  null, "FKI_DEBUG_FILTER"};

    private FeatureKeyInt() {
    }

    /** The name of the value, or "FKI-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "FKI-" + value;
    }
}
