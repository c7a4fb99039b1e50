package functions;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;

/**
 * A handler that CallEventListener runs inline, on the caller's thread, for every call event
 * before the event reaches the flows.
 */
public interface EventCallback {
    void invoke(CallEvent event);
}
