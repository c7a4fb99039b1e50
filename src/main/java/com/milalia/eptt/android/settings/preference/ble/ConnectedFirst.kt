package com.milalia.eptt.android.settings.preference.ble

import app.ble.devices.BleDevice
import com.polidea.rxandroidble2.RxBleConnection

/**
 * Only the left side's state is read. A connected left side returns -1, anything else returns 1,
 * and it never returns 0.
 */
object ConnectedFirst : (BleDevice, BleDevice) -> Int {
    /** Lambda Operator Invocation */
	override fun invoke(lhs: BleDevice, rhs: BleDevice): Int =
            when (lhs.connectionState) {
                RxBleConnection.RxBleConnectionState.CONNECTED -> -1
                else -> 1
            }
}
