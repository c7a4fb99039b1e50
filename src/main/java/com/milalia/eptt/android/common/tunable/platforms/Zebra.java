package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Zebra handheld computers: a PTT key that the vendor intent reports.
 */
public class Zebra extends PlatformTunables {

    public Zebra() {
        isPurposeBuiltPttDevice = true;
    }
}
