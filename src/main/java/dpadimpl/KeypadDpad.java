package dpadimpl;

import android.view.KeyEvent;

import com.milalia.eptt.android.dpad.device.DpadDevice;

/**
 * The keypad phones the provider names by platform (all small screens with a keypad): the D-pad
 * drives the screens. Its centre key is button 1, under the soft-key bar's centre label (Next,
 * Activate, New, Send), and button 2 is the right soft key; the left soft key, labelled Menu, is the
 * menu key.
 */
public class KeypadDpad extends DpadDevice {
    @Override
    public boolean isDpadEnabled() {
        return true;
    }

    /** The D-pad's own centre key, which types nothing into a focused input (ENTER would add a line). */
    @Override
    public int getCenterKeyCode() {
        return KeyEvent.KEYCODE_DPAD_CENTER;
    }

    @Override
    public int getButton1KeyCode() {
        return getCenterKeyCode();
    }

    @Override
    public int getButton2KeyCode() {
        return KeyEvent.KEYCODE_SOFT_RIGHT;
    }
}
