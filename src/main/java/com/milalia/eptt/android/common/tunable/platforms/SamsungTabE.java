package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Samsung Galaxy Tab (E and Active): a tablet without an earpiece.
 */
public class SamsungTabE extends PlatformTunables {

    public SamsungTabE() {
        hasEarpiece = false;
        allowInputAudioPathConfiguration = false;
    }
}
