package handlers;

import com.milalia.eptt.android.service.EmergencyCall;

/**
 * What the call manager asks of the app about a new call: call is told of it and answers whether
 * the app takes it up in the foreground. CallManagerEventListener, which also republishes the call
 * manager's callbacks as events, is one.
 */
public interface CallManagerEventSource {
    boolean call(EmergencyCall call);
}
