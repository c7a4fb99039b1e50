package app.service.events;

import com.milalia.eptt.android.service.Call;

public final class ServiceStatus extends ErrorInfo {
    public final Call service;

    public ServiceStatus(Call service) {
        // Stored as given; null is not rejected.
        this.service = service;
    }
}
