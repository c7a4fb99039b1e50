/*
 * A PlatformTimer whose expiry action is chosen by the type fixed at construction. Type 0 may
 * finish a pending service shutdown, and any other type reverses the main screen turn-on.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Type 0 is the de-register timer. Every other type ends the screen wake of mainScreenTurnOn.
 */
public final class ServiceTimer extends PlatformTimer {

    public final int type;
    public final PttService service;

    public ServiceTimer(final PttService service, final int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void expired() {
        switch (type) {
            case 0:
                // Cleanup happens only if the service is still stopping and still has a core
                // client when the timer fires; otherwise the expiry does nothing.
                if (service.coreServiceStopping && service.coreClient != null) {
                    Debugger.w("ESCMan", "De-register timer expired. Cleanup.");
                    service.shutdownIfStopping();
                }
                return;
            default:
                service.undoMainScreenTurnOn();
                return;
        }
    }
}
