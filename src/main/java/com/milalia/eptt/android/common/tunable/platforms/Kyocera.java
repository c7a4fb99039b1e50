package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Kyocera rugged devices: a programmable PTT key and a loud speaker.
 */
public class Kyocera extends PlatformTunables {

    public Kyocera() {
        isPurposeBuiltPttDevice = true;
        acquireAudioFocusOnForeground = true;
    }
}
