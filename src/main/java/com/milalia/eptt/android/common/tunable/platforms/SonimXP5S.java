package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Sonim XP5s: a bar phone with a small touch screen above a keypad.
 */
public class SonimXP5S extends Sonim {

    public SonimXP5S() {
        hasSmallScreenWithKeypad = true;
        hasLed = true;
        recentsMax = 50;
    }
}
