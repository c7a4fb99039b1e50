package dpadimpl;

import android.view.KeyEvent;

import com.milalia.eptt.android.dpad.device.DpadDevice;

/**
 * The keypad phones the provider names by platform (all small screens with a keypad): the D-pad
 * drives the screens, and the two soft keys under the screen are buttons 1 and 2.
 */
public class KeypadDpad extends DpadDevice {
    @Override
    public boolean isDpadEnabled() {
        return true;
    }

    @Override
    public int getButton1KeyCode() {
        return KeyEvent.KEYCODE_SOFT_LEFT;
    }

    @Override
    public int getButton2KeyCode() {
        return KeyEvent.KEYCODE_SOFT_RIGHT;
    }
}
