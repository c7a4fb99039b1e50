package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Kenwood-branded XP5s: the keypad bar phone, without the Sonim SDK.
 */
public class KenwoodXP5S extends PlatformTunables {

    public KenwoodXP5S() {
        hasSmallScreenWithKeypad = true;
        isPurposeBuiltPttDevice = true;
        recentsMax = 50;
    }
}
