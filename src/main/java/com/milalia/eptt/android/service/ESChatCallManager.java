package com.milalia.eptt.android.service;

/**
 * Holds the call manager's automated call tester settings type. EmergencyCallManager keeps the
 * condition; CallCoordinator checks it after each call history entry.
 */
public final class ESChatCallManager {

    private ESChatCallManager() {
    }

    /**
     * When the automated call tester mails its results: never (it only stops at the target call
     * count), when the call history is full, when call recording storage is full, or at the
     * target call count. ActFragment stores the ordinal, so the order stays as it is.
     */
    public enum AutoCallTesterEmailCondition {
        NONE,
        CALL_HISTORY_FULL,
        CALL_RECORDING_STORAGE_FULL,
        SPECIFIED_CALL_NUMBER
    }
}
