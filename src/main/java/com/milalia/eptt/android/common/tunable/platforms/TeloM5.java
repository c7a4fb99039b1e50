package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Telo M5: a PTT handset with a touch screen, held in a fixed orientation.
 */
public class TeloM5 extends PlatformTunables {

    public TeloM5() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
        audioModeAlwaysInCommunication = true;
    }
}
