/*
 * Stand-in: a BLE PTT button profile whose device (name and GATT UUIDs) the tree doesn't hold. It
 * answers under UUIDs made from its own name, so RxBleManager registers and scans for it as for the
 * other buttons; no real device advertises them. Bit 0 of a notification's first byte is the PTT key.
 */
package tertiary;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import com.milalia.eptt.android.common.AbstractBleButton;

public final class TertiaryBleButton extends AbstractBleButton {
    public static final UUID serviceUuid = UUID.nameUUIDFromBytes("TertiaryBleButton.service".getBytes(StandardCharsets.UTF_8));
    public static final UUID secondaryUuid = UUID.nameUUIDFromBytes("TertiaryBleButton.secondary".getBytes(StandardCharsets.UTF_8));
    public static final UUID characteristicUuid = UUID.nameUUIDFromBytes("TertiaryBleButton.key".getBytes(StandardCharsets.UTF_8));

    @Override
    public String getName() {
        return "Tertiary";
    }

    @Override
    public Set getServiceUuids() {
        return Collections.singleton(characteristicUuid);
    }

    @Override
    public UUID getServiceUuid() {
        return serviceUuid;
    }

    @Override
    public UUID getUuid() {
        return secondaryUuid;
    }

    @Override
    public boolean hasPttButton() {
        return true;
    }

    @Override
    public void handleNotification(byte[] data) {
        boolean down = (data[0] & 1) == 1;
        if (down && !pttPressed) {
            onPttPressed();
        } else if (!down && pttPressed) {
            onPttReleased();
        }
    }
}
