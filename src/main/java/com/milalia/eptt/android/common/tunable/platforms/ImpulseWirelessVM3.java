package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Impulse Wireless VM3: a PTT handset with a touch screen, held in a fixed orientation.
 */
public class ImpulseWirelessVM3 extends PlatformTunables {

    public ImpulseWirelessVM3() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
    }
}
