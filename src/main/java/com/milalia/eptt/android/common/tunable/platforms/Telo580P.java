package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Telo 580P: a PTT handset with a touch screen.
 */
public class Telo580P extends PlatformTunables {

    public Telo580P() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
    }
}
