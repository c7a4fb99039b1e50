package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Sonim XP3: a keypad flip phone with an external display and a notification LED.
 */
public class SonimXP3 extends Sonim {

    public SonimXP3() {
        hasTouchScreen = false;
        hasSmallScreenWithKeypad = true;
        recentsMax = 50;
        hasFlip = true;
        hasLed = true;
        alwaysUseNarrowbandVocoder = true;
    }
}
