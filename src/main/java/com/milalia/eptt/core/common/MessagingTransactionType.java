package com.milalia.eptt.core.common;

/** Names of the messaging web-service requests (the request state). */
public final class MessagingTransactionType {
    private static final String[] NAMES = {"GET_MESSAGE_LIST", "GET_MESSAGE", "SEND_MESSAGE", "DELETE_MESSAGE", "MARK_OPENED", "MARK_ALL_OPENED", "GET_STATUS_LIST", "GET_DELIVERY_STATUS"};

    private MessagingTransactionType() {
    }

    /** The name of the value, or "MTT-" and the number for one without a name. */
    public static String getName(int value) {
        return value >= 0 && value < NAMES.length && NAMES[value] != null ? NAMES[value] : "MTT-" + value;
    }
}
