package com.milalia.eptt.android.service;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;

/**
 * The BLE button manager's state listener (RxBleManager.bleStateListener): told when the BLE
 * client state changes and when a device is seen or changes its connection state.
 */
public interface PttCallback {

    void onStateChange(RxBleClient.State state);

    void updateDeviceList(RxBleDevice device);
}
