package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Siyata SD7: a PTT handset with channel and SOS keys; one call at a time.
 */
public class SiyataSD7 extends PlatformTunables {

    public SiyataSD7() {
        isPurposeBuiltPttDevice = true;
        hasDedicatedEmergencyButton = true;
        hasEarpiece = false;
        allowAdhocInSingleChannelIsolation = false;
    }
}
