package com.milalia.eptt.core.platform;

/**
 * Hears what the platform reports about itself: failures of the core's event queue and tasks
 * that ran too long. NetworkPlatform casts it to EventForwarder for start, stop, mode and
 * resolved addresses.
 */
public interface PlatformEventListener {
    void onEventQueueError(int state, String text);

    void onProcessingTime(long milliseconds);
}
