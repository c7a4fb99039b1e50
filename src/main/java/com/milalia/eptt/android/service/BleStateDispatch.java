/*
 * Runnable that pushes the owner RxBleManager's BLE status to its registered state listener, which
 * it treats as a PTTButtonSettingFragment. Kinds 0 and 1 read the RxBleClient state and hand it to
 * onStateChange on the calling thread. Any other kind logs the scan state and posts it to the
 * fragment's handler. The listener and state are read when run executes, not when the task is
 * built.
 */
package com.milalia.eptt.android.service;

import com.polidea.rxandroidble2.RxBleClient;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.jcommon.Debugger;

import app.fragment.listeners.UiDispatchTask;

public final class BleStateDispatch implements Runnable {
    
    public final int kind;
    public final RxBleManager owner;

    public BleStateDispatch(final RxBleManager owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final PttCallback listener = owner.bleStateListener;
                final RxBleClient.State state = owner.rxBleClient.getState();
                // bleStateListener must be a PTTButtonSettingFragment here; the same cast holds in
                // every branch.
                final PTTButtonSettingFragment pttButtonSettingFragment = (PTTButtonSettingFragment) listener;
                pttButtonSettingFragment.onStateChange(state);
                return;
            }
            case 1: {
                final PttCallback listener = owner.bleStateListener;
                final RxBleClient.State state2 = owner.rxBleClient.getState();
                final PTTButtonSettingFragment pttButtonSettingFragment2 = (PTTButtonSettingFragment) listener;
                pttButtonSettingFragment2.onStateChange(state2);
                return;
            }
            default: {
                final PttCallback listener = owner.bleStateListener;
                // Read once before posting, so the UiDispatchTask carries the scan state as it was
                // when run executed.
                final ESChatBleManager$ScanState scanState = owner.scanState;
                final PTTButtonSettingFragment pttButtonSettingFragment3 = (PTTButtonSettingFragment) listener;
                Debugger.i("BLEPREF", "state change: " + scanState.name());
                pttButtonSettingFragment3.getHandler().post(new UiDispatchTask(pttButtonSettingFragment3, 3, scanState));
            }
        }
    }
}
