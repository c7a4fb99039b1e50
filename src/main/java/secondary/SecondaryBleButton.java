/*
 * Stand-in: a BLE emergency button profile whose device (name and GATT UUIDs) the tree doesn't hold. It
 * answers under UUIDs made from its own name, so RxBleManager registers and scans for it as for the
 * other buttons; no real device advertises them. Its key raises an emergency (EmergencyBleButton).
 */
package secondary;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import ble.EmergencyBleButton;

public final class SecondaryBleButton extends EmergencyBleButton {
    public static final UUID serviceUuid = UUID.nameUUIDFromBytes("SecondaryBleButton.service".getBytes(StandardCharsets.UTF_8));
    public static final UUID secondaryUuid = UUID.nameUUIDFromBytes("SecondaryBleButton.secondary".getBytes(StandardCharsets.UTF_8));
    public static final UUID characteristicUuid = UUID.nameUUIDFromBytes("SecondaryBleButton.key".getBytes(StandardCharsets.UTF_8));

    @Override
    public String getName() {
        return "Secondary";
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
}
