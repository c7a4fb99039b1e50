package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * i.safe IS330: an intrinsically safe keypad phone with a small screen.
 */
public class ISafe330 extends PlatformTunables {

    public ISafe330() {
        hasTouchScreen = false;
        hasSmallScreenWithKeypad = true;
        recentsMax = 50;
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
    }
}
