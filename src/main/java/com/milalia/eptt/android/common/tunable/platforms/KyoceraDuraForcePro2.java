package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Kyocera DuraForce Pro 2: a rugged touch-screen phone.
 */
public class KyoceraDuraForcePro2 extends Kyocera {

    public KyoceraDuraForcePro2() {
        hasMutliMicSource = true;
    }
}
