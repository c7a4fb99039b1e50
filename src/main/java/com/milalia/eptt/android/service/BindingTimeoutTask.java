/*
 * On expiry, acts on the owning RxBleManager according to timeoutType: type 0 stops listening for
 * bond changes and reports a Bonding error, and any other type calls owner.scan(0L, false).
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;

import app.tasks.CallTask;

public final class BindingTimeoutTask extends AbstractServiceComponent {

    public final RxBleManager owner;
    public final int timeoutType;


    public BindingTimeoutTask(RxBleManager manager, int timeout) {
        timeoutType = timeout;
        owner = manager;
    }


    @Override
    public final void expired() {
        switch (timeoutType) {
            case 0:
                Debugger.w("ESCBLE", "binding timeout");

                owner.unregisterBondReceiver();

                final ESChatBleManagerError.Type t =
                    ESChatBleManagerError.Type.Bonding;

                Debugger.i("ESCBLE", "onError");
                // The error goes out only when an error listener is set, and it is posted to the
                // owner's handler rather than called here.
                if (owner.bleErrorListener != null) {
                    owner.handler.post(new CallTask(owner, 12, t));
                }
                break;

            default:
                owner.scan(0L, false);
                break;
        }
    }
}
