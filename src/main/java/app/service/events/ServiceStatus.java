/*
 * Event carrying an EmergencyCall in its service field, with no null check.
 */
package app.service.events;

import com.milalia.eptt.android.service.EmergencyCall;

public final class ServiceStatus extends ErrorInfo {
    public final EmergencyCall service;

    public ServiceStatus(EmergencyCall service) {
        this.service = service;
    }
}
