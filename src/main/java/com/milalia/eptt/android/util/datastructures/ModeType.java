package com.milalia.eptt.android.util.datastructures;

import com.milalia.eptt.android.service.ESChatCallManager.AutoCallTesterEmailCondition;

/**
 * The auto call tester's modes (the ActFragment radio buttons) with the values each mode starts
 * with. Times are in milliseconds. The order is stored by ordinal ("activeModeType") and read back
 * through values(), so it must stay DEFAULT, HISTORY, RECORDING, CUSTOM.
 */
public enum ModeType {
    /** Short calls of a few bursts, no e-mail. */
    DEFAULT("Default", 3, 2000, 5000, 3000, 5000, 10, false, AutoCallTesterEmailCondition.NONE),
    /** One short burst a call, as fast as the server allows, until the call history is full. */
    HISTORY("Call history", 1, 1000, 2000, 1000, 5000, 10, false, AutoCallTesterEmailCondition.CALL_HISTORY_FULL),
    /** Long bursts, until the recording storage is full. */
    RECORDING("Call recording", 5, 1000, 2000, 10000, 5000, 10, false, AutoCallTesterEmailCondition.CALL_RECORDING_STORAGE_FULL),
    /** The user's own values; no e-mail count until one is typed (Integer.MAX_VALUE shows empty). */
    CUSTOM("Custom", 3, 2000, 5000, 3000, 5000, Integer.MAX_VALUE, false, AutoCallTesterEmailCondition.NONE);

    public final String displayName;
    public final int burstsPerCall;
    public final int interBurstDelay;
    public final int interCallTimeout;
    public final int recordTimeout;
    public final int startupDelay;
    public final int callNumber;
    public final boolean callSwitch;
    public final AutoCallTesterEmailCondition emailCondition;

    ModeType(String displayName, int burstsPerCall, int interBurstDelay, int interCallTimeout, int recordTimeout,
             int startupDelay, int callNumber, boolean callSwitch, AutoCallTesterEmailCondition emailCondition) {
        this.displayName = displayName;
        this.burstsPerCall = burstsPerCall;
        this.interBurstDelay = interBurstDelay;
        this.interCallTimeout = interCallTimeout;
        this.recordTimeout = recordTimeout;
        this.startupDelay = startupDelay;
        this.callNumber = callNumber;
        this.callSwitch = callSwitch;
        this.emailCondition = emailCondition;
    }
}
