package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Sonim XP10: a rugged touch-screen phone with several microphones.
 */
public class SonimXP10 extends Sonim {

    public SonimXP10() {
        hasMutliMicSource = true;
    }
}
