package com.milalia.eptt.android.service;

/**
 * The BLE button manager's errors, named by the step that failed. RxBleManager reports a Type with
 * the throwable; the error screen picks its message by it (BleErrorTypeSwitchMap).
 */
public final class ESChatBleManagerError {

    private ESChatBleManagerError() {
    }

    /** The order is the one BleErrorTypeSwitchMap maps to its message labels. */
    public enum Type {
        BleClientState,
        Scan,
        Connect,
        ConnectionState,
        Disconnect,
        EventNotifications,
        Bonding
    }
}
