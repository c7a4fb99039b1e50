package com.milalia.eptt.android.settings.preference.ble

import app.ble.devices.BleDevice
import com.polidea.rxandroidble2.RxBleConnection

/**
 * Both sides' states are read. Connected devices sort before all others; devices that are
 * both connected or both not connected compare as equal (0).
 */
object ConnectedFirst : (BleDevice, BleDevice) -> Int {
    /** Lambda Operator Invocation */
	override fun invoke(lhs: BleDevice, rhs: BleDevice): Int =
            (rhs.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED)
                .compareTo(lhs.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED)
}
