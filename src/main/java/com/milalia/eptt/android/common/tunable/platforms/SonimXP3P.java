package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Sonim XP3plus: a keypad flip phone with a notification LED.
 */
public class SonimXP3P extends Sonim {

    public SonimXP3P() {
        hasTouchScreen = false;
        hasSmallScreenWithKeypad = true;
        recentsMax = 50;
        hasFlip = true;
        hasLed = true;
    }
}
