package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Thales Link: a headless PTT unit driven through its CSR headset control; no screen to start the app from.
 */
public class ThalesLink extends PlatformTunables {

    public ThalesLink() {
        hasTouchScreen = false;
        isHeadless = true;
        hasNoWayToStartApp = true;
        isPurposeBuiltPttDevice = true;
        hasEarpiece = false;
        allowInputAudioPathConfiguration = false;
        allowOutputAudioPathConfiguration = false;
    }
}
