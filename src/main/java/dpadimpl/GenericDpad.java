package dpadimpl;

import com.milalia.eptt.android.dpad.device.DpadDevice;

/** Touch-screen platforms without a keypad: the D-pad screens stay off, as in the base device. */
public final class GenericDpad extends DpadDevice {
}
