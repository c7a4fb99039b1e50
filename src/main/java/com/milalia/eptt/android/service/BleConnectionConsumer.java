/*
 * Handles RxAndroidBle emissions for one device, with the type given at construction choosing the
 * branch in accept. Type 0 takes connection-state changes. When the tracked device itself reports
 * DISCONNECTED, the manager forgets it, and when a state listener is set, a task is posted to the
 * manager's handler. Any other type takes a newly established connection. It records the device as
 * connected, saves its address in preferences when they exist, and starts service discovery.
 * Discovery results go to a BleButtonRegistrar and errors go to a BleEventConsumer.
 */
package com.milalia.eptt.android.service;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.milalia.eptt.jcommon.Debugger;
import io.reactivex.functions.Consumer;
import app.tasks.CallTask;

public final class BleConnectionConsumer implements Consumer {

    /**
     * Picks the branch in accept. A value of 0 expects RxBleConnectionState items and any other
     * value expects RxBleConnection items, so pairing the wrong type with a stream makes the cast
     * fail.
     */
    public final int type;
    public final RxBleManager manager;
    public final RxBleDevice rxBleDevice;

    public BleConnectionConsumer(RxBleManager manager, RxBleDevice rxBleDevice, int type) {
        this.type = type;
        this.manager = manager;
        this.rxBleDevice = rxBleDevice;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                final RxBleConnection.RxBleConnectionState state = (RxBleConnection.RxBleConnectionState) obj;
                Debugger.i("ESCBLE", "connection state change " + state.toString());

                // Forget the connected device once it disconnects
                final RxBleDevice connectedDevice = manager.connectedDevice;
                // Matching is by MAC address, so only this device's own disconnect clears the
                // manager's connected device. A disconnect from some other device, or any
                // non-DISCONNECTED state, leaves the field unchanged.
                if (connectedDevice != null && connectedDevice.getMacAddress().equals(rxBleDevice.getMacAddress())
                        && state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                    manager.connectedDevice = null;
                }
                if (manager.bleStateListener != null) {
                    // The notification is posted to the manager's handler instead of running
                    // inline, so it runs on that handler's thread.
                    manager.handler.post(new CallTask(manager, 13, rxBleDevice));
                }
                return;
            }
            default: {
                final RxBleConnection rxBleConnection = (RxBleConnection) obj;
                Debugger.i("ESCBLE", "connection established with " + rxBleDevice.getName() + " " + rxBleDevice.getConnectionState().name());

                // Overwrites any device recorded earlier; only a DISCONNECTED state from the same
                // MAC address clears it again.
                manager.connectedDevice = rxBleDevice;

                String address = rxBleDevice.getMacAddress();
                if (manager.settingsStore.prefs != null) {
                    Debugger.i("ESCBLE", "removePreferred");
                    Debugger.i("ESCBLE", "setAddressAsPreferred");
                    Debugger.s("ESCBLE", "setAddressAsPreferred " + address);
                    // commit() writes synchronously before discovery is started, and replaces any
                    // address stored earlier under the same key.
                    manager.settingsStore.prefs.edit().putString("bleButton", address).commit();
                }

                // Discover services on the newly made connection and setup response consumer
                manager.discoverySubscription = rxBleConnection.discoverServices()
                        .subscribe(new BleButtonRegistrar(manager, rxBleConnection), new BleEventConsumer(manager, 6));
                return;
            }
        }
    }
}
