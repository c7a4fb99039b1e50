package ble;

import com.milalia.eptt.android.common.AbstractBleButton;
import com.milalia.eptt.jcommon.Debugger;

/**
 * A BLE button whose key raises an emergency instead of PTT. AbstractBleButton reports it as
 * PTT-active and as having an emergency button; subclasses give its name and UUIDs.
 */
public abstract class EmergencyBleButton extends AbstractBleButton {

    @Override
    public boolean hasPttButton() {
        return false;
    }

    /**
     * Bit 0 of the first byte carries the key state; only a change of state is reported, while an
     * emergency listener is registered.
     */
    @Override
    public void handleNotification(byte[] data) {
        boolean down = (data[0] & 1) == 1;
        if (emergencyListener == null || down == emergencyPressed) {
            return;
        }
        emergencyPressed = down;
        Debugger.i("GBLE", down ? "Emergency Press" : "Emergency Release");
        if (down) {
            emergencyListener.onEmergencyStart();
        } else {
            emergencyListener.onEmergencyEnd();
        }
    }
}
