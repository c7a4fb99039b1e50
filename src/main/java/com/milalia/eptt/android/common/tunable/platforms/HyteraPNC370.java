package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Hytera PNC370: a PoC radio with a touch screen and a loud speaker, no earpiece.
 */
public class HyteraPNC370 extends PlatformTunables {

    public HyteraPNC370() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
        hasEarpiece = false;
        playerAlwaysRunning = true;
    }
}
