package com.milalia.eptt.android.settings.preference.ble;

import kotlin.jvm.functions.Function2;
import app.ble.devices.BleDevice;

/**
 * The order of the BLE scan list: by device name, ignoring case (a device without a name sorts
 * first), then by MAC address, so the rows keep their places between scans.
 */
public final class BluetoothLeScanAdapter$devices$1 implements Function2<Object, Object, Integer> {
    public static final BluetoothLeScanAdapter$devices$1 INSTANCE = new BluetoothLeScanAdapter$devices$1();

    @Override
    public Integer invoke(Object lhs, Object rhs) {
        BleDevice left = (BleDevice) lhs;
        BleDevice right = (BleDevice) rhs;
        String leftName = left.name != null ? left.name : "";
        String rightName = right.name != null ? right.name : "";
        int byName = leftName.compareToIgnoreCase(rightName);
        return byName != 0 ? byName : left.macAddress.compareTo(right.macAddress);
    }
}
