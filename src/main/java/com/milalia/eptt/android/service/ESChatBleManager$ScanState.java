package com.milalia.eptt.android.service;

/**
 * The BLE button manager's scan state (RxBleManager.scanState): Initializing until the Bluetooth
 * client reports its state, Idle when no scan runs, Scan while looking for buttons.
 */
public enum ESChatBleManager$ScanState {
    Initializing,
    Idle,
    Scan
}
