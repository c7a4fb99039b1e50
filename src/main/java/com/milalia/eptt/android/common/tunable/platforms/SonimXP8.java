package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Sonim XP8: a rugged touch-screen phone with several microphones.
 */
public class SonimXP8 extends Sonim {

    public SonimXP8() {
        hasMutliMicSource = true;
    }
}
