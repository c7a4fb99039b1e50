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

    /** Whether this is the Verizon variant, whose product names carry the carrier's "vzw" tag. */
    public static boolean isVerizon() {
        return (android.os.Build.PRODUCT + " " + android.os.Build.DEVICE).toLowerCase(java.util.Locale.ROOT).contains("vzw");
    }
}
