package com.milalia.eptt.android.common.tunable.platforms;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
/**
 * Cat S22 Flip: a small touch screen in a flip phone with a keypad.
 */
public class CatS22 extends PlatformTunables {

    public CatS22() {
        hasSmallScreenWithKeypad = true;
        hasFlip = true;
        recentsMax = 50;
    }
}
