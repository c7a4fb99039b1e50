package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Samsung XCover Pro: a rugged phone whose XCover key the app takes as PTT.
 */
public class SamsungXCoverPro extends PlatformTunables {

    public SamsungXCoverPro() {
        isPurposeBuiltPttDevice = true;
    }
}
