package com.milalia.eptt.core.common;

/** Phase of the automated call tester. */
public enum AutoCallState {
    DISABLED,
    RECORD,
    PLAY,
    INTER_CALL
}
