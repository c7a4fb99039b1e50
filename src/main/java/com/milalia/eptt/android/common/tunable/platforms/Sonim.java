package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Sonim rugged devices: a purpose-built PTT device with PTT and SOS keys that the vendor SDK reports.
 */
public class Sonim extends PlatformTunables {

    public Sonim() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
        acquireAudioFocusOnForeground = true;
    }
}
