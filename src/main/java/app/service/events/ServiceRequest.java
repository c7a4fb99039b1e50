/*
 * Event carrying an EmergencyCall in its service field, with no null check.
 */
package app.service.events;

import com.milalia.eptt.android.service.EmergencyCall;

public final class ServiceRequest extends ErrorInfo {

    public final EmergencyCall service;

    public ServiceRequest(EmergencyCall upgrade) {
        this.service = upgrade;
    }

}
