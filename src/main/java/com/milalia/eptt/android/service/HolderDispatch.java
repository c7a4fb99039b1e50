/*
 * Runnable that makes the holder's PttService refresh its location service and then its core
 * service states. Every kind runs the same two calls in the same order.
 */
package com.milalia.eptt.android.service;

public final class HolderDispatch implements Runnable {
    
    public final int kind;
    public final ServiceStateManager holder;

    public HolderDispatch(final ServiceStateManager holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final PttService service = holder.service;
                service.updateLocationService();
                service.updateCoreServiceStates();
                return;
            }
            default: {
                final PttService service = holder.service;
                service.updateLocationService();
                service.updateCoreServiceStates();
            }
        }
    }
}
