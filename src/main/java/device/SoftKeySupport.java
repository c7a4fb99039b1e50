package device;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;

/**
 * Whether the device shows soft key labels (the keypad phones' soft key guide or navigation bar):
 * the devices of the compact layout, as PlatformFlags.hasCompactLayout reads the device profile.
 */
public final class SoftKeySupport {

    private SoftKeySupport() {
    }

    public static boolean isAvailable() {
        PlatformTunables tunables = PlatformTunablesHelper.tunables();
        return !tunables.hasTouchScreen || tunables.hasSmallScreenWithKeypad;
    }
}
