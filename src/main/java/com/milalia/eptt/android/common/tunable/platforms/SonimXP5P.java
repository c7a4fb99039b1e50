package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Sonim XP5plus: a bar phone with a small touch screen above a keypad.
 */
public class SonimXP5P extends Sonim {

    public SonimXP5P() {
        hasSmallScreenWithKeypad = true;
        hasLed = true;
        recentsMax = 50;
    }
}
