/*
 * RxJava Action that ends a BLE scan on the owner RxBleManager by disposing its scan subscription
 * and setting the scan state to Idle. Both kinds do the same thing.
 */
package com.milalia.eptt.android.service;

import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;

public final class BleStopDispatch implements Action {
    
    public final int kind;
    public final RxBleManager owner;

    public BleStopDispatch(final RxBleManager owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        final ESChatBleManager$ScanState state = ESChatBleManager$ScanState.Idle;
        switch (kind) {
            case 0: {
                final RxBleManager manager = owner;
                final Disposable scanSubscription = manager.scanSubscription;
                if (scanSubscription != null) {
                    scanSubscription.dispose();
                }
                // Cleared even when already null, so a repeated stop disposes nothing twice and
                // still reports Idle through setScanState.
                manager.scanSubscription = null;
                manager.setScanState(state);
                return;
            }
            default: {
                final RxBleManager manager = owner;
                final Disposable scanSubscription2 = manager.scanSubscription;
                if (scanSubscription2 != null) {
                    scanSubscription2.dispose();
                }
                manager.scanSubscription = null;
                manager.setScanState(state);
            }
        }
    }
}
