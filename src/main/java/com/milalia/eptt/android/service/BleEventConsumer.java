/*
 * Routes RxJava emissions from the BLE layer to an RxBleManager. One class serves many
 * subscriptions, and the constructor's kind decides how each item is read. Scan results are logged
 * once per address, trigger a connect when they match the stored button address, and are forwarded
 * to the manager's handler. Client state changes are forwarded the same way. The registered-device
 * event notifies the settings fragment. Every other kind treats the item as a Throwable and
 * reports it under an error type. Listener work is posted to handlers rather than run on the
 * emitting thread.
 */
package com.milalia.eptt.android.service;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.jcommon.Debugger;
import app.tasks.CallTask;
import fragments.FragmentRunnable;
import logging.LogHelper;

import java.util.HashSet;

public final class BleEventConsumer implements io.reactivex.functions.Consumer {
    /**
     * Fixed at construction, and it must match what the subscribed stream emits, since each branch
     * casts the item without checking; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final RxBleManager bleManager;

    public BleEventConsumer(RxBleManager bleManager, int kind) {
        this.kind = kind;
        this.bleManager = bleManager;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                ScanResult result = (ScanResult) o;
                if (result.getBleDevice() != null) {
                    // Log each device address only once
                    HashSet<String> seen = bleManager.discoveredDevices;
                    if (!seen.contains(result.getBleDevice().getMacAddress())) {
                        Debugger.i("ESCBLE", "scan result: " + result.getBleDevice().getName());
                        seen.add(result.getBleDevice().getMacAddress());
                    }
                    // Devices are compared by MAC address; a null stored button address never
                    // matches, because equals on the device address returns false.
                    if (result.getBleDevice().getMacAddress().equals(bleManager.getBleButton())) {
                        Debugger.i("ESCBLE", "scan result matches preferred");
                        bleManager.connect(result.getBleDevice());
                    }
                    if (bleManager.bleStateListener != null) {
                        // Posted only when a listener is set; with no listener the result is
                        // dropped after the connect check.
                        bleManager.handler.post(new CallTask(bleManager, 11, result));
                    }
                }
                return;
            }
            case 1:
                bleManager.reportError((Throwable) o, ESChatBleManagerError.Type.Scan);
                return;
            case 2: {
                RxBleClient.State state = (RxBleClient.State) o;
                Debugger.i("ESCBLE", "rxBleClientState " + state.name());
                if (bleManager.bleStateListener != null) {
                    bleManager.handler.post(new CallTask(bleManager, 10, state));
                }
                return;
            }
            case 3:
                bleManager.reportError((Throwable) o, ESChatBleManagerError.Type.BleClientState);
                return;
            case 4:
                bleManager.reportError((Throwable) o, ESChatBleManagerError.Type.ConnectionState);
                return;
            case 5:
                bleManager.reportError((Throwable) o, ESChatBleManagerError.Type.Connect);
                return;
            // Kinds 5 and 6 report under the same error type.
            case 6:
                bleManager.reportError((Throwable) o, ESChatBleManagerError.Type.Connect);
                return;
            case 7: {
                StringBuilder builder = new StringBuilder("onRegistered device=");
                RxBleDevice device = bleManager.connectedDevice;
                // An empty name is logged when no device is connected.
                LogHelper.appendAndLog(builder, device != null ? device.getName() : "", "ESCBLE");
                PttCallback listener = bleManager.bleStateListener;
                if (listener != null) {
                    // The connected device is read again here, and it must be non-null for the
                    // fragment to be notified.
                    RxBleDevice registeredDevice = bleManager.connectedDevice;
                    if (registeredDevice != null) {
                        // The listener is taken to be the settings fragment; any other PttCallback
                        // would make this cast throw.
                        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) listener;
                        fragment.getHandler().post(new FragmentRunnable(registeredDevice, 4, fragment));
                    }
                }
                return;
            }
            default:
                // Catches every kind not listed above, so any kind outside 0 to 7 expects a
                // Throwable.
                bleManager.reportError((Throwable) o, ESChatBleManagerError.Type.EventNotifications);
                return;
        }
    }
}
