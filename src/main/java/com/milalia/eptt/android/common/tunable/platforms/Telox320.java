package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Telo TE320: a keypad PTT radio-phone with a small screen.
 */
public class Telox320 extends PlatformTunables {

    public Telox320() {
        hasTouchScreen = false;
        hasSmallScreenWithKeypad = true;
        recentsMax = 50;
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
        hasEarpiece = false;
    }
}
