package com.milalia.eptt.android.common;

/**
 * Receives the button devices' other events (0 ends all calls, 10 channel up, 11 channel down).
 */
public interface ServiceEventListener {
    void onOtherEventFired(int event);
}
