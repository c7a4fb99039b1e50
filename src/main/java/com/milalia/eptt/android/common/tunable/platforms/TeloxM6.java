package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Telo M6: a PTT handset with a touch screen, held in a fixed orientation.
 */
public class TeloxM6 extends PlatformTunables {

    public TeloxM6() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
        audioModeAlwaysInCommunication = true;
    }
}
