package com.milalia.eptt.core.platform;

/**
 * Names of the network types that the platform reports (NetworkState maps Android's
 * connectivity and radio types to them), for the event log's NETWORK= field.
 */
public final class NetworkTypeNames {
    private static final String[] NAMES = {"NONE", "WIFI", "LTE", "EVDO_B", "HSPAP", "HSDPA", "HSPA", "HSUPA",
            "EVDO_0", "EVDO_A", "UMTS", "EHRPD", "1XRTT", "EDGE", "CDMA", "GPRS", "IDEN", "WIMAX", null, null,
            "SATELLITE"};

    private NetworkTypeNames() {
    }

    public static String toName(int type) {
        return type >= 0 && type < NAMES.length && NAMES[type] != null ? NAMES[type] : "NETWORK-" + type;
    }
}
