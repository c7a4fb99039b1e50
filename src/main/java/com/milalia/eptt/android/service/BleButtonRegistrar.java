/*
 * Bundles three unrelated callbacks that share one owner/state pair but cast it to different
 * types, so each instance must be built with the types that match the callback it will serve. As
 * an RxJava Consumer, it takes the services discovered on a connection and finds the first one
 * whose UUID the RxBleManager has registered. It then records that button's matching
 * characteristics, attaches the manager's listeners and replaces the manager's notification
 * subscription. The other two callbacks pass a preference click to a group handler and window
 * insets to a menu builder.
 */
package com.milalia.eptt.android.service;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.view.View;

import androidx.preference.Preference;

import app.inputmethod.MultiCallback;
import app.ui2.ViewPaddingState;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.milalia.eptt.android.common.AbstractBleButton;
import com.milalia.eptt.android.settings.dsl.PreferenceScreenBuilder;
import com.milalia.eptt.jcommon.Debugger;
import io.reactivex.disposables.CompositeDisposable;
import menus.GroupMemberListMenuBuilder;
import preferences.Group2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

public final class BleButtonRegistrar implements io.reactivex.functions.Consumer,
        x1.h_2,
        x0.a0_2 {

        /**
         * Cast per callback: RxBleManager in accept, PreferenceScreenBuilder in d,
         * GroupMemberListMenuBuilder in f; any other type fails with ClassCastException.
         */
        public final Object owner;
        /**
         * RxBleConnection, Group2 or ViewPaddingState respectively.
         */
        public final Object state;

    public BleButtonRegistrar(Object owner, Object state) {
            this.owner = owner;
            this.state = state;
        }

        @Override
        public void accept(Object o) {
            RxBleManager manager = (RxBleManager) owner;
            RxBleConnection connection = (RxBleConnection) state;
            RxBleDeviceServices rxBleDeviceServices = (RxBleDeviceServices) o;

            // Find the first discovered service that belongs to a known button and collect its characteristics
            AbstractBleButton bleButton = null;
            // A null services object skips discovery, so bleButton stays null and only the warning
            // below is logged.
            if (rxBleDeviceServices != null) {
                BluetoothGattService matched = null;
                Iterator<BluetoothGattService> iterator = rxBleDeviceServices.getBluetoothGattServices().iterator();
                while (iterator.hasNext()) {
                    BluetoothGattService service = iterator.next();
                    Debugger.s("ESCBLE", "Discovered service " + service.getUuid());
                    HashMap buttons = manager.registeredButtons;
                    // Only the first matching service is used; later services with registered
                    // UUIDs are ignored.
                    if (buttons.containsKey(service.getUuid())) {
                        matched = service;
                        break;
                    }
                }
                if (matched == null) {
                    Debugger.i("ESCBLE", "getBleButton null");
                } else {
                    bleButton = manager.registeredButtons.get(matched.getUuid());
                    // pressedKeys is a HashSet, so a repeated discovery adds no duplicates, but
                    // keys from earlier runs are kept.
                    if (bleButton != null) {
                        for (BluetoothGattCharacteristic characteristic : matched.getCharacteristics()) {
                            if (bleButton.getServiceUuids().contains(characteristic.getUuid())) {
                                bleButton.pressedKeys.add(characteristic.getUuid());
                            }
                        }
                    }
                    Debugger.i("ESCBLE", "getBleButton " + bleButton);
                }
            }

            if (bleButton == null) {
                Debugger.w("ESCBLE", "registerButtonListener bleButton=null");
            } else {
                Debugger.i("ESCBLE", "registerButtonListeners " + bleButton.getName());

                // Each listener is set only when the button reports that feature; otherwise the
                // field keeps its previous value.
                if (bleButton.hasPttButton()) {
                    bleButton.pttListener = manager.serviceCallbacksA;
                }
                if (bleButton.hasEmergencyButton()) {
                    bleButton.emergencyListener = manager.serviceCallbacksB;
                }
                if (bleButton.isPttActive()) {
                    bleButton.channelKeyListener = manager.serviceCallbacksC;
                }

                Debugger.i("ESCBLE", "registerButtonListeners " + bleButton);

                if (bleButton.getServiceUuids() != null) {
                    // The old subscriptions are disposed first so only one set of notification
                    // streams per manager stays active.
                    if (manager.pttNotificationSubscription != null) {
                        manager.pttNotificationSubscription.dispose();
                        manager.pttNotificationSubscription = null;
                    }
                    HashSet<UUID> discovered = bleButton.pressedKeys;
                    Debugger.i("ESCBLE", "registerButtonListeners discovered=" + discovered.size());
                    CompositeDisposable subscriptions = new CompositeDisposable();
                    for (UUID key : discovered) {
                        Debugger.i("ESCBLE", "register notification for " + key);
                        // One subscription per collected characteristic; DelayedFilterFunction in
                        // mode 1 returns each notification Observable unchanged, so flatMap just
                        // flattens its values into the MultiCallback, and errors go to the mode-8
                        // BleEventConsumer.
                        subscriptions.add(connection.setupNotification(key)
                                .doOnNext(new BleEventConsumer(manager, 7))
                                .flatMap(new DelayedFilterFunction(1))
                                .subscribe(new MultiCallback(15, bleButton),
                                        new BleEventConsumer(manager, 8)));
                    }
                    // Stored even when discovered is empty, leaving an empty composite for the
                    // next dispose.
                    manager.pttNotificationSubscription = subscriptions;
                } else {
                    Debugger.i("ESCBLE", "button notification setup failed because no valid characteristic was found to register with.");
                }
            }
        }

        @Override
        public boolean d(Preference preference) {
            PreferenceScreenBuilder psb = (PreferenceScreenBuilder) owner;
            Group2 g2 = (Group2) state;
            // Returns true whatever the handler does.
            psb.onGroupClick.invoke(g2);
            return true;
        }

        @Override
        public androidx.core.view.WindowInsetsCompat f(View v, androidx.core.view.WindowInsetsCompat insets) {
            GroupMemberListMenuBuilder gmlm = (GroupMemberListMenuBuilder) owner;
            ViewPaddingState vps = (ViewPaddingState) state;
            // The insets are passed back unchanged rather than consumed.
            gmlm.attachMenuBuilderImpl(v, insets, vps);
            return insets;
        }
    }
