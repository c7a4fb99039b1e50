package app.service.events;

import com.milalia.eptt.android.service.Call;

public final class ServiceRequest extends ErrorInfo {

    /**
     * The constructor does not check this, so it may be null.
     */
    public final Call service;

    public ServiceRequest(Call upgrade) {
        this.service = upgrade;
    }

}
