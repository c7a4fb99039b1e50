package com.milalia.eptt.android.util.ext;

/**
 * Which emergency control a back press on the in-call screen offers: CANCEL while the local user
 * is in emergency, ACK when only other participants are, NONE otherwise.
 */
public enum ShowEmergencyControlEnum {
    NONE,
    CANCEL,
    ACK
}
