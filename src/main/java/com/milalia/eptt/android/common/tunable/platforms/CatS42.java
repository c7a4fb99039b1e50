package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Cat S42: a rugged touch-screen phone with a programmable key.
 */
public class CatS42 extends PlatformTunables {

    public CatS42() {
        isPurposeBuiltPttDevice = true;
    }
}
