package handlers;

import com.milalia.eptt.android.service.EmergencyCall;

/**
 * A call manager listener as the service sees it: told of each new call, it answers whether the
 * user interface takes the call (CallManagerEventListener answers true while the app is not in
 * the background).
 */
public interface CallManagerEventSource {
    boolean call(EmergencyCall call);
}
