package com.milalia.eptt.android.service;

import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

public final class DndSetter {

    // Class saves a reference back to parent object
    public final ServiceStateManager service;

    public DndSetter(final ServiceStateManager st) {
            service = st;
    }

    /**
     * The order matters: the new dnd value is stored and saved before the service hands the
     * changed states on to the core. The log shows 1 as ON and any other value as OFF.
     */
    public final void setUserDnd(final int state) {
        DebugLogger.event("SERVICE_STATE DND=%s", state == 1 ? "ON" : "OFF");
        Debugger.i("SSSP", "setUserDnd " + state);
        service.serviceStates.dnd = state;
        service.saveServiceStates();
        service.service.updateCoreServiceStates();
    }

}
