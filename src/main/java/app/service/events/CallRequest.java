/*
 * Event carrying an emergency call; a null call throws at construction.
 */
package app.service.events;

import com.milalia.eptt.android.service.EmergencyCall;

import java.util.Objects;

public final class CallRequest extends ErrorInfo {

    public final EmergencyCall call;

    public CallRequest(EmergencyCall call) {
        super();
        Objects.requireNonNull(call);
        this.call = call;
    }

}
