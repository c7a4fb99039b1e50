/*
 * Reasons for a change of the focused call; focusCall writes only each reason's integer code into
 * its log line.
 */
package com.milalia.eptt.android.reason;

public enum SetFocusedCallReason {

    Test(0),
    ClearOnCallEnd(1),
    SetActiveInCallScreen(2),
    NewCallInClassicMode(3),
    SelectCallForPttButtonEvents(5),

    TxChangeNoCallDetail(6),
    TxChangeNoCallDetailInvalid(7);

    public final int code;

    SetFocusedCallReason(int code) {
        this.code = code;
    }
}
