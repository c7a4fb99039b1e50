package com.milalia.eptt.android.service;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Runs on the service looper after ServiceStateManager changed a user state: kind 0 after a duty
 * mode change (the notification shows the mode), kind 1 after the location state changed (the
 * location service follows it). Both then hand the states on to the core.
 */
public final class SettingsTask implements Runnable {
    public final ServiceStateManager settings;
    public final int kind;

    public SettingsTask(ServiceStateManager settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        PttService service = settings.service;
        Debugger.i("SSSP", "settings changed kind=" + kind + ", dutyMode=" + settings.serviceStates.dutyMode
                + ", location=" + settings.serviceStates.location + ", userLocation=" + settings.userLocation);
        if (kind == 0) {
            service.updateNotificationStatus();
        } else {
            service.updateLocationService();
        }
        service.updateCoreServiceStates();
    }
}
