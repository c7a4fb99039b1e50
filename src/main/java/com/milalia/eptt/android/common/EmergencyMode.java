package com.milalia.eptt.android.common;

/**
 * A call's part in an emergency: none, this device started it, it was received from another
 * user, an AMR emergency burst is being recorded here, or that burst has been delivered.
 * EmergencyCallManager folds the modes of all calls into one for the audio, initiator first.
 */
public enum EmergencyMode {
    NONE,
    INITIATOR,
    RECEIVER,
    AMR,
    AMR_DELIVERED
}
