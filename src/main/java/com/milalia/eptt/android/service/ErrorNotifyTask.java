/*
 * Runnable that passes a BLE error and its type to the manager's bleErrorListener; mode 0 also
 * adds the manager's pending device and two fixed numbers, while every other mode sends only the
 * error and type.
 */
package com.milalia.eptt.android.service;

import android.support.v4.media.session.n_2;

public final class ErrorNotifyTask implements Runnable {

    public final int mode;
    public final RxBleManager mgr;
    public final Throwable error;
    public final ESChatBleManagerError.Type errorType;

    public ErrorNotifyTask(RxBleManager mgr, Throwable error, ESChatBleManagerError.Type type, int mode) {
        this.mode = mode;
        this.mgr = mgr;
        this.error = error;
        this.errorType = type;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // pendingDevice is read when the task runs, not when it is built.
                mgr.bleErrorListener.onSessionTokenChanged(new n_2(error, errorType, mgr.pendingDevice, 23, 0));
                break;
            default:
                mgr.bleErrorListener.onSessionTokenChanged(new n_2(error, errorType));
                break;
        }
    }
}
