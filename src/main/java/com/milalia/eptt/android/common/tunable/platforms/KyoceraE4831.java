package com.milalia.eptt.android.common.tunable.platforms;

/**
 * Kyocera E4831: a keypad flip phone; the centre key and soft keys drive the app.
 */
public class KyoceraE4831 extends Kyocera {

    public KyoceraE4831() {
        hasTouchScreen = false;
        hasSmallScreenWithKeypad = true;
        recentsMax = 50;
        hasFlip = true;
        hasLed = true;
    }
}
