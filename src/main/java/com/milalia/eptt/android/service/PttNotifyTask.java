/*
 * Runs a notification chosen by an int. Kind 0 does nothing, and every other kind dispatches the
 * EmergencyRecordStarted singleton to the target, which must then be a CallManagerEventListener.
 */
package com.milalia.eptt.android.service;

import app.events2.EmergencyRecordStarted;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;

public final class PttNotifyTask implements Runnable {
    public final int kind;
    public final ServiceFilter target;

    public PttNotifyTask(ServiceFilter serviceFilter, int i) {
        target = serviceFilter;
        kind = i;
    }

    @Override
    public void run() {
        int value = kind;
        ServiceFilter serviceFilter = target;
        switch (value) {
            case 0:
                // This kind has nothing to deliver.
                return;
            default:
                ((CallManagerEventListener) serviceFilter).dispatchEvent(EmergencyRecordStarted.INSTANCE);
                return;
        }
    }
}
