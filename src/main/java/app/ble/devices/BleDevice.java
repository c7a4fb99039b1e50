/*
 * Immutable value describing one BLE device: its MAC address, name, connection state and whether
 * it is a headset. Equality compares all four fields, and hashCode folds the same four, so equal
 * devices hash alike.
 */
package app.ble.devices;

import com.polidea.rxandroidble2.RxBleConnection;

import java.util.Objects;

public final class BleDevice {

    public final String macAddress;

    public final String name;

    public final RxBleConnection.RxBleConnectionState connectionState;

    public final boolean headset;

    public BleDevice(
            String macAddress,
            String name,
            RxBleConnection.RxBleConnectionState connectionState,
            boolean headset) {

        this.macAddress = macAddress;
        this.name = name;
        this.connectionState = connectionState;
        this.headset = headset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BleDevice)) {
            return false;
        } else {
            BleDevice device = (BleDevice)other;
            // Address and name go through Objects.equals, so two nulls count as equal; the enum
            // state is compared by identity.
            if (!Objects.equals(this.macAddress, device.macAddress)) {
                return false;
            } else if (!Objects.equals(this.name, device.name)) {
                return false;
            } else if (this.connectionState != device.connectionState) {
                return false;
            } else {
                return this.headset == device.headset;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Worked example: if the address, name and state hash to 1, 2 and 3, the steps give 33,
        // 1026 and 31806, and a headset then adds 1 for 31807. The enum's hash is identity-based,
        // so the value can change between runs and should not be stored.
        int result = this.macAddress.hashCode();
        result = ((result * 31 + this.name.hashCode()) * 31 + this.connectionState.hashCode()) * 31;
        return result + (this.headset ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "BleDevice(macAddress="
                + this.macAddress
                + ", name="
                + this.name
                + ", connectionState="
                + this.connectionState
                + ", headset="
                + this.headset
                + ')';
    }
}
