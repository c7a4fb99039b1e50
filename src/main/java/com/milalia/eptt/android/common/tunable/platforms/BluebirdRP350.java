package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Bluebird RP350: a handheld terminal that switches between earpiece and speaker.
 */
public class BluebirdRP350 extends PlatformTunables {

    public BluebirdRP350() {
        acquireAudioFocusOnForeground = true;
    }
}
